/*
 * Reads the first CPU core's maximum frequency by running cat on its sysfs file in a child process
 * and caches the text in a static field. runCommand starts the process and returns its output and
 * error streams in a map keyed "input" and "error". getCpuMaxFreq reads only the output stream,
 * joins its lines and closes the streams. Failures are cached as message strings, so later calls
 * return that text without running the command again.
 */
package app.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class CpuUtils {
    public static boolean inputReady;
    public static boolean errorReady;
    public static boolean outputReady;
    public static String cpuMaxFreq;
    public static String cpuMaxFreqCache;
    private static String unused;

    public static String getCpuMaxFreq() throws Exception {
        // An empty cache means either no earlier run or a run that produced no output; both cases
        // run the command again.
        if (!TextUtils.isEmpty(cpuMaxFreqCache)) {
            return cpuMaxFreqCache;
        }
        Map<String, Object> map = runCommand("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        // runCommand returns null only when starting the process throws.
        if (map == null) {
            cpuMaxFreqCache = "Sorry, Run Cmd Failure !!!";
            return cpuMaxFreqCache;
        }
        InputStream inStream = (InputStream) map.get("input");
        InputStreamReader inStreamReader = new InputStreamReader(inStream);
        BufferedReader bufferedReader = new BufferedReader(inStreamReader);
        StringBuilder builder = new StringBuilder();
        try {
            String lineStr;
            // Lines are joined with no separator, so a one-line file comes back without its line
            // break.
            while ((lineStr = bufferedReader.readLine()) != null) {
                builder.append(lineStr);
            }

        } catch (Exception e) {
            cpuMaxFreqCache = "Read InputStream Failure !!!";
            return cpuMaxFreqCache;
        } finally {
            // Each close has its own try, so a failure closing one stream does not skip closing
            // the others.
            try {
                bufferedReader.close();
            } catch (IOException e) {
            }
            try {
                inStreamReader.close();
            } catch (IOException e) {
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
        }
        cpuMaxFreqCache = builder.toString();
        return cpuMaxFreqCache;
    }

    public static Map<String, Object> runCommand(String command) {
        Map<String, Object> map = new HashMap<>();
        try {
            Process process = Runtime.getRuntime().exec(command);
            map.put("input", process.getInputStream());
            // The error stream is stored but never read by getCpuMaxFreq.
            map.put("error", process.getErrorStream());
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
