/*
 * Reads one named entry from /proc/meminfo and returns its numeric value, or -1 when no line
 * matches or the number cannot be parsed.
 */
package app.monitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemInfo {
    public static long readMemInfo(String name) throws IOException {
        FileReader fstream = new FileReader("/proc/meminfo");
        BufferedReader in = new BufferedReader(fstream, 8192);
        String line;
        // Stops at the first line that starts with name, so a prefix such as "Mem" matches
        // whichever Mem line comes first.
        do {
            line = in.readLine();
        } while (line != null && !line.startsWith(name));

        long res = -1;
        if (line != null) {
            // For "MemTotal:   3809036 kB" the parts are ["MemTotal:", "3809036", "kB"], giving
            // 3809036.
            String[] parts = line.split("\\s+");
            try {
                res = Integer.valueOf(parts[1]);
            } catch (Exception ignore) {
            }
        }
        in.close();
        return res;
    }
}
