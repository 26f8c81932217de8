/*
 * Clears app caches on a background thread and reports each entry to progressSubject as it goes.
 * When cacheList has entries, each one gets its icon converted and its cache cleared, then is
 * published; onProgressUpdate forwards it to progressSubject on the UI thread. When cacheList is
 * empty, packageList is walked instead, converting icons and publishing without clearing. After
 * the background work, onPostExecute marks the cache clean done and requests a fresh measure. It
 * then shows the before and after pair two seconds later and posts a CacheUpdatedEvent one second
 * after that.
 */
package app.cleaner.junk.clean;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.event.CacheUpdatedEvent;

import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.ui.activity.cacheclean.JunkCleanPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CacheCleanTask extends AsyncTask<Void, CacheInfo, Void> {


    public final JunkCleanPresenter presenter;
    public final List<CacheInfo> cacheList;
    public final List<CacheInfo> packageList;
    public final CacheMeasure measure;
    public final PublishSubject progressSubject;

    public CacheCleanTask(JunkCleanPresenter presenter,
                          List<CacheInfo> cacheList,
                          List<CacheInfo> packageList,
                          CacheMeasure measure,
                          PublishSubject progressSubject) {

        this.presenter = presenter;
        this.cacheList = cacheList;
        this.packageList = packageList;
        this.measure = measure;
        this.progressSubject = progressSubject;
    }

    @Override
    public Void doInBackground(Void... params) {
        // cacheList is read without a null check, so it must be non-null. A null packageList with
        // an empty cacheList publishes nothing and goes straight to onPostExecute.
        if (!cacheList.isEmpty()) {
            for (CacheInfo cacheInfo : cacheList) {
                cacheInfo.convertIconToBitmap();
                cacheInfo.clearCache(presenter.mApp);
                // Each published entry reaches onProgressUpdate on the UI thread, so subscribers
                // see entries one by one while clearing continues.
                publishProgress(cacheInfo);
            }
        } else if (packageList != null) {
            for (CacheInfo cacheInfo : packageList) {
                cacheInfo.convertIconToBitmap();
                publishProgress(cacheInfo);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        presenter.mCleanNotifier.markCleaned(CLEAN_TYPE.CACHE);

        // Keeps the pre-clean measure so the callback can pair it with the new one: dataList holds
        // before at index 0 and after at index 1.
        final CacheMeasure cacheBeforeClean = measure;

        presenter.mCacheMeasureCache.request(newMeasure -> {
            ArrayList<CacheMeasure> dataList = new ArrayList<>();
            dataList.add(cacheBeforeClean);
            dataList.add(newMeasure);
            // observeOn moves the result onto the main thread, because openResult touches the view
            // state.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        showResult(dataList, tick);
                    });
            // This timer has no observeOn, so the event is posted from RxJava's default timer
            // scheduler rather than the UI thread, one second after the result opens.
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        presenter.mEventBus.post(new CacheUpdatedEvent());
                    });
        }, false);
    }

    public void showResult(ArrayList<CacheMeasure> dataList, Long tick) {
        presenter.getViewState().openResult(dataList);
    }

    @Override
    public void onProgressUpdate(CacheInfo... values) {
        // Only the first value is forwarded, which covers every call here because publishProgress
        // always receives a single entry.
        progressSubject.onNext(values[0]);
    }
}
