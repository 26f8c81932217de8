package ru.telratia.cleaner;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

import app.monitor.MemInfo;

/**
 * Stands for the phone's /proc/meminfo: a 4 GB phone whose free memory is what the system and the
 * processes running now leave. Other names are read from this machine's file, as before.
 */
@Implements(MemInfo.class)
public class DeviceMemInfo {
    /**
     * The phone's memory: 4 GB.
     */
    private static final long TOTAL_KB = 4L << 20;
    /**
     * What the system itself uses: 1.5 GB, so the phone is under 60 % used once the apps are stopped.
     */
    private static final long SYSTEM_KB = 3L << 19;

    @Implementation
    protected static long readMemInfo(String name) throws IOException {
        if (name.equals("MemTotal")) return TOTAL_KB;
        if (name.equals("MemFree")) {
            return TOTAL_KB - SYSTEM_KB - DeviceActivityManager.PSS_KB.values().stream().mapToLong(Integer::longValue).sum();
        }
        return reflector(MemInfoReflector.class).readMemInfo(name);
    }

    @ForType(MemInfo.class)
    interface MemInfoReflector {
        @Static
        @Direct
        long readMemInfo(String name) throws IOException;
    }
}
