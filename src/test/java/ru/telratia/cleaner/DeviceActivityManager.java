package ru.telratia.cleaner;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The memory that each running process uses, as a phone's activity manager reports it (Robolectric
 * itself has no processes to measure), and the processes that stopping a package ends.
 */
@Implements(ActivityManager.class)
public class DeviceActivityManager extends ShadowActivityManager {
    /**
     * Proportional set size in kB by process id.
     */
    public static final Map<Integer, Integer> PSS_KB = new ConcurrentHashMap<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            infos[i].otherPss = PSS_KB.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    /**
     * Ends the package's running processes: they leave the running processes and their memory is no
     * longer used. Robolectric's record of the package stays.
     */
    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        super.killBackgroundProcesses(packageName);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo process : getRunningAppProcesses()) {
            if (Arrays.asList(process.pkgList).contains(packageName)) PSS_KB.remove(process.pid);
            else running.add(process);
        }
        setProcesses(running);
    }
}
