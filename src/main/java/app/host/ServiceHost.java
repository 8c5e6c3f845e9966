/*
 * Parses a URL string once into an android.net.Uri and exposes its scheme, authority and full
 * string form.
 */
package app.host;

import android.net.Uri;

/**
 * A service's address.
 */
public class ServiceHost {

    private final Uri uri;

    public ServiceHost(String url) {
        uri = Uri.parse(url);
    }

    public String getScheme() {
        return uri.getScheme();
    }

    public String getAuthority() {
        return uri.getAuthority();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
