/*
 * A Gson TypeToken subclass that captures the generic type List<PackageCache>, so Gson can
 * deserialize JSON into that list type.
 */
package app.cleaner.junk.load;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ru.telratia.cleaner.model.cache.PackageCache;
import ru.telratia.cleaner.ui.activity.cacheloading.JunkLoadingPresenter;

public class PackageCacheListToken extends TypeToken<List<PackageCache>>
{
    public PackageCacheListToken(JunkLoadingPresenter presenter)
    {
    }
}
