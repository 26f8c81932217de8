package app.monitor;

public interface LoadCallback {
    /**
     * Receives the summed cache size from CacheSizeObserver.
     */
    void onLoaded(long size);

    /**
     * Reports that the size could not be read.
     */
    void onError(Exception exc);
}
