/*
 * Lets a waiting thread block on a CountDownLatch until the system reports that a package data
 * removal has finished.
 */
package app.monitor;

import android.content.pm.IPackageDataObserver;

import java.util.concurrent.CountDownLatch;

public class DataClearObserver extends IPackageDataObserver.Stub {
    public final CountDownLatch latch;

    public DataClearObserver(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        // Counts down whether or not the removal succeeded, so a thread awaiting the latch resumes
        // on failure too.
        latch.countDown();
    }

}
