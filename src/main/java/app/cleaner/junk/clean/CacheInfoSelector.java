/*
 * A stateless Func2 that ignores its Long argument and returns the CacheInfo unchanged, shared
 * through the single instance.
 */
package app.cleaner.junk.clean;

import ru.telratia.cleaner.model.cache.CacheInfo;

import rx.functions.Func2;

public final class CacheInfoSelector implements Func2<Long, CacheInfo, CacheInfo> {

    public static final CacheInfoSelector instance = new CacheInfoSelector();

    private CacheInfoSelector() {
    }

    @Override
    public final CacheInfo call(Long aLong, CacheInfo cacheInfo) {
        return cacheInfo;
    }
}
