package app.host;

/**
 * The player services' hosts by id: the setting "beginner.host.<id>" names one, else it is this
 * machine.
 */
public class ServiceHosts {

    public static ServiceHost getHost(String id) {
        return new ServiceHost(System.getProperty("beginner.host." + id, "http://localhost"));
    }
}
