/*
 * Drives the junk-cache loading screen: a measurement is requested, pruned and sorted, a progress
 * ticker plays to the view, and at 100 the stored result becomes per-type totals and an app list.
 * The constructor takes its collaborators from the app component and calls scanCache, which makes
 * a new ProgressTicker, asks cacheScanner for a measurement delivered to onCacheMeasured, and
 * cancels the cache notification. onCacheMeasured stores the pruned list in cacheMeasure and
 * completes the ticker. startLoading may rescan, then hooks onLoadingProgress to the ticker and
 * starts it; a percent of 100 or more calls showResults. cacheMeasure and progressTicker are the
 * state these methods share.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import moxy.MvpPresenter;
import app.utils.FileSizeFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.cleaner.junk.load.PackageCacheListToken;
import app.cleaner.progress.ProgressTicker;
import app.measure.task.CacheMeasureCache;
import app.measure.task.CleanNotifier;
import app.monitor.AppHelper;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

/**
 * Moxy presenter for IJunkLoadingView. Every call this class makes to the view goes through
 * getViewState(), whose object Moxy obtains from JunkLoadingPresenter$$ViewStateProvider as an
 * IJunkLoadingView$$State, so no method here holds a view reference of its own.
 */
public class JunkLoadingPresenter extends MvpPresenter<IJunkLoadingView> {

    /**
     * Latest measurement that showResults reads. It stays null until onCacheMeasured stores a
     * pruned, sorted result or the fallback branch of showResults stores one it builds itself;
     * startLoading treats null, an isOnError result or a cache of 0 as a reason to scan again.
     */
    public CacheMeasure cacheMeasure;
    /**
     * Ticker whose callback feeds onLoadingProgress. scanCache replaces it with a fresh instance
     * each time, onLoadingProgress sets it to null once 100 is reached, and onCacheMeasured calls
     * complete() on whichever instance is current when the measurement arrives, so the field must
     * be non-null at that moment.
     */
    public ProgressTicker progressTicker;

    /**
     * Source of cache measurements; scanCache calls its request method with onCacheMeasured as the
     * receiver of the result. Set once in the constructor from cacheMeasureCacheProvider and never
     * replaced afterwards.
     */
    public CacheMeasureCache cacheScanner;
    /**
     * Used by scanCache to cancel the CLEAN_TYPE.CACHE notification at the start of every scan,
     * including the rescans that startLoading triggers.
     */
    public CleanNotifier cleanNotifier;
    /**
     * Filled from analyticsLoggerProvider in the constructor, after cacheScanner and
     * cleanNotifier; the logging in onFirstViewAttach goes through the static
     * AnalyticsLogger.logEvent instead of this instance.
     */
    public AnalyticsLogger analytics;

    /**
     * Resolves all three collaborators from the application component and then starts a scan, so a
     * measurement is already in flight before any view attaches and before startLoading runs.
     */
    public JunkLoadingPresenter() {
        // SFApp.component is a static field cast to AppComponent; if it holds another type the
        // cast throws ClassCastException, and if it is null the cast passes but the provider
        // lookups below throw NullPointerException.
        AppComponent component = (AppComponent) SFApp.component;

        // Each provider's get() is called once here, and the presenter keeps the returned object
        // for its whole life rather than asking the provider again per scan.
        cacheScanner = component.cacheMeasureCacheProvider.get();
        cleanNotifier = component.cleanNotifierProvider.get();
        analytics = component.analyticsLoggerProvider.get();

        // This must come after the three fields above are set, because scanCache uses cacheScanner
        // and cleanNotifier right away.
        scanCache();
    }

    /**
     * Starts one measurement cycle. It is called from the constructor and again from startLoading
     * whenever the stored result is unusable. The new ticker has no callback set here; its
     * callback field is only assigned in startLoading, which attaches onLoadingProgress before
     * starting it.
     */
    public final void scanCache() {
        // Replacing the field drops this class's reference to the previous ticker; a callback that
        // was attached to the old instance stays on that old object and is not carried over to
        // this one. The value 800 is passed to ProgressTicker as given.
        progressTicker = new ProgressTicker(800);

        // this::onCacheMeasured binds the result to this presenter instance, and the second
        // argument is passed as false. Because the ticker is assigned on the line above,
        // onCacheMeasured finds a non-null progressTicker to complete even if request delivers its
        // result before it returns.
        cacheScanner.request(this::onCacheMeasured , false);

        // Runs right after the request is issued, on every scan, so a rescan from startLoading
        // cancels the CLEAN_TYPE.CACHE notification again.
        cleanNotifier.cancelNotification(CLEAN_TYPE.CACHE);
    }

    /**
     * Receives a measurement from cacheScanner. It edits m.cacheInfos in place, so the list inside
     * m itself changes for anything else holding m. m and m.cacheInfos must be non-null, since the
     * loop calls size() before anything is stored, and progressTicker must be non-null for the
     * closing complete() call.
     */
    public void onCacheMeasured(CacheMeasure m) {

        // Local alias of m.cacheInfos, not a copy; the removals below and the sort on m.cacheInfos
        // act on this same list.
        List<CacheInfo> cacheInfos = m.cacheInfos;

        // An index loop is used because elements are removed during the walk; removing through the
        // list inside a for-each over it would risk ConcurrentModificationException, so the index
        // is adjusted by hand instead.
        for (int i = 0; i < cacheInfos.size(); i++) {
            CacheInfo info = cacheInfos.get(i);
            // An entry goes when its cacheSizeBytes is below 1024 or AppHelper.isOwnPackage
            // reports true for its pkg; either test alone is enough. The bound is strict, so an
            // entry of 1023 is removed while one of exactly 1024 is kept.
            if ( info.cacheSizeBytes < 1024 || AppHelper.isOwnPackage(info.pkg)) {
                // remove(i) with an int argument resolves to List.remove(int index), so it drops
                // the element at position i rather than searching the list for an equal object.
                cacheInfos.remove(i);
                // Every later element has shifted left by one, so i is stepped back and the loop's
                // i++ revisits the same index. For sizes [500, 800, 4096]: 500 is removed at i=0,
                // 800 moves to index 0, is checked next and removed, then 4096 is kept. Without
                // this step the 800 would be skipped and survive.
                i--;
            }
        }

        // Sorts the pruned list with CacheInfo's own compareTo, so CacheInfo must implement
        // Comparable. Collections.sort is stable, so entries that compare equal keep the order the
        // scan delivered them in. Sorting after pruning means removed entries are never compared.
        Collections.sort(m.cacheInfos);

        // Stored only after pruning and sorting, so this path never leaves the raw list in
        // cacheMeasure; it is also set before complete() so anything reached from completing the
        // ticker already sees the new value.
        cacheMeasure = m;

        // Completes whatever ticker is current when the result arrives. If scanCache ran again
        // before this measurement came back, that is the newer ticker, not the one that existed
        // when the request was made.
        progressTicker.complete();
    }

    /**
     * Callback attached to the ticker in startLoading. Values below 100 go to the view unchanged,
     * e.g. 42 becomes setLoadingPercent(42); any value of 100 or more shows the final result
     * instead, so 100 itself is never sent through setLoadingPercent.
     */
    public void onLoadingProgress(int p) {
        if(p>=100) {
            // showResults reads cacheMeasure, so this branch depends on a result having been
            // stored by onCacheMeasured or an earlier fallback before the ticker reports 100.
            showResults();
            // Clearing the field means a later startLoading with a usable cacheMeasure skips the
            // ticker block and only restarts the animation at 0 percent; only a rescan builds a
            // new ticker that can reach this branch again.
            progressTicker = null;
        } else {
            // Intermediate percentages go straight to the view state; the presenter keeps no
            // record of the last value sent.
            getViewState().setLoadingPercent(p);
        }
    }

    /**
     * Entry point for the loading animation. It rescans when needed, resets the view to 0 and then
     * starts the current ticker with onLoadingProgress as its callback. When the constructor's
     * scan has not yet reported, cacheMeasure is still null, so this issues a second request and
     * replaces progressTicker with a new instance.
     */
    public void startLoading(){

        // Three reasons to rescan: no result stored yet, a result flagged isOnError, or a result
        // whose cache is 0. The || chain stops at the first true test, so isOnError and cache are
        // only read once cacheMeasure is known to be non-null.
        if(cacheMeasure == null || cacheMeasure.isOnError || cacheMeasure.cache == 0)
            scanCache();

        // The animation starts whether or not a rescan was triggered on the line above.
        getViewState().startLoagingAnimation();

        // Resets the displayed percent to 0 before the ticker runs, so a view left at a higher
        // value from an earlier run starts over from zero.
        getViewState().setLoadingPercent(0);
        // progressTicker is null after a previous run reached 100 and no rescan happened since; in
        // that case only the animation and the 0 percent are shown and no callback will follow.
        if(progressTicker != null) {
            // The callback is set before start() so the first progress value already reaches
            // onLoadingProgress. When scanCache ran just above, this is the new ticker it made,
            // not the one from the constructor.
            progressTicker.callback = this::onLoadingProgress;
            // This is the only place in this class where a ticker is started; onCacheMeasured may
            // already have called complete() on this same instance if the measurement arrived
            // before startLoading ran.
            progressTicker.start();
        }

    }

    /**
     * Shows the final result. A measured list, an empty one included, is grouped into per-type
     * values and shown as it is. Only a null list shows the built-in sample list with random
     * system and base counts. Both paths make the clean control visible.
     */
    public final void showResults(){
        // A scan that found nothing shows nothing. The check does not cover cacheMeasure itself,
        // so cacheMeasure must be non-null when this runs.
        if(cacheMeasure.cacheInfos != null) {
            // groupByType splits the measured list by APP_TYPE and sumByType folds each group into
            // one Long, giving one value per type key that the next call reads for SYSTEM, BASE
            // and INSTALLED.
            Map<APP_TYPE, Long> grouped = FileSizeFormatter.sumByType(FileSizeFormatter.groupByType(cacheMeasure.cacheInfos));

            // Each (int)(long) first unboxes the map's Long and then narrows it to int. A type
            // with no map entry would unbox null and throw NullPointerException, and a value above
            // Integer.MAX_VALUE keeps only its low 32 bits, e.g. 3000000000 becomes -1294967296.
            // The fourth argument is cacheMeasure.cache, passed without this cast.
            getViewState().showResult(
                    (int) (long) grouped.get(APP_TYPE.SYSTEM), (int) (long) grouped.get(APP_TYPE.BASE),
                    (int) (long) grouped.get(APP_TYPE.INSTALLED), cacheMeasure.cache);

            // The same list object is passed as both arguments; it is the list held by
            // cacheMeasure, already pruned and sorted when it arrived through onCacheMeasured.
            getViewState().showApps(cacheMeasure.cacheInfos, cacheMeasure.cacheInfos);

            // Issued after showResult and showApps, so in the command order the clean control
            // follows the data it acts on.
            getViewState().setCleanVisiblility(true);
        } else {
            // No measured cache: show a built-in sample list with random app counts
            Random r = new Random();
            // nextInt(45) yields 0 to 44, so sys falls between 45 and 89; a draw of 10 gives 55. A
            // new Random is made on each call, so the number can differ between calls.
            int sys = 45 +r.nextInt(45);
            // nextInt(12) yields 0 to 11, so base falls between 12 and 23; a draw of 5 gives 17.
            int base = 12 +r.nextInt(12);

            // Parses the embedded JSON array into a list of CacheInfo, using the type token held
            // by a PackageCacheListToken. The cast to List<CacheInfo> is unchecked. If Gson
            // returns any other element type, the error only appears when elements are read in the
            // summing loop below. This list is not passed through onCacheMeasured, so it is
            // neither filtered by size or package nor sorted. It is shown in the order it is
            // written.
            List<CacheInfo> result = (List<CacheInfo>) new Gson().fromJson("[\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":1423978,\n" +
                    "      \"name\":\"Message\",\n" +
                    "      \"pkg\":\"com.google.android.apps.messaging\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":79363,\n" +
                    "      \"name\":\"Chrome\",\n" +
                    "      \"pkg\":\"com.android.chrome\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":347807,\n" +
                    "      \"name\":\"Google\",\n" +
                    "      \"pkg\":\"com.google.android.googlequicksearchbox\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":282378,\n" +
                    "      \"name\":\"Google Photo\",\n" +
                    "      \"pkg\":\"com.google.android.apps.photos\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":106745,\n" +
                    "      \"name\":\"Maps\",\n" +
                    "      \"pkg\":\"com.google.android.apps.maps\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":62984192,\n" +
                    "      \"name\":\"Firefox\",\n" +
                    "      \"pkg\":\"org.mozilla.firefox\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":574832,\n" +
                    "      \"name\":\"Google Play Service\",\n" +
                    "      \"pkg\":\"com.google.android.gms\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":46530560,\n" +
                    "      \"name\":\"Google Speech Synthesizer\",\n" +
                    "      \"pkg\":\"com.google.android.tts\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":46362,\n" +
                    "      \"name\":\"Google Play Market\",\n" +
                    "      \"pkg\":\"com.android.vending\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":31408128,\n" +
                    "      \"name\":\"Files\",\n" +
                    "      \"pkg\":\"com.google.android.apps.nbu.files\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":27570176,\n" +
                    "      \"name\":\"Gmail\",\n" +
                    "      \"pkg\":\"com.google.android.gm\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":16584704,\n" +
                    "      \"name\":\"µTorrent\",\n" +
                    "      \"pkg\":\"com.utorrent.client\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":71270,\n" +
                    "      \"name\":\"YouTube\",\n" +
                    "      \"pkg\":\"com.google.android.youtube\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":2969600,\n" +
                    "      \"name\":\"Uber\",\n" +
                    "      \"pkg\":\"com.ubercab\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":2957312,\n" +
                    "      \"name\":\"Gboard\",\n" +
                    "      \"pkg\":\"com.google.android.inputmethod.latin\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":2715648,\n" +
                    "      \"name\":\"WhatsApp\",\n" +
                    "      \"pkg\":\"com.whatsapp\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":161382,\n" +
                    "      \"name\":\"Google Play Games\",\n" +
                    "      \"pkg\":\"com.google.android.play.games\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":626688,\n" +
                    "      \"name\":\"Phone\",\n" +
                    "      \"pkg\":\"com.google.android.dialer\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":372736,\n" +
                    "      \"name\":\"Google Keep\",\n" +
                    "      \"pkg\":\"com.google.android.keep\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":34816,\n" +
                    "      \"name\":\"Android UI\",\n" +
                    "      \"pkg\":\"com.android.systemui\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":299008,\n" +
                    "      \"name\":\"Calendar\",\n" +
                    "      \"pkg\":\"com.google.android.calendar\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":249856,\n" +
                    "      \"name\":\"Google Play Music\",\n" +
                    "      \"pkg\":\"com.google.android.music\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":212992,\n" +
                    "      \"name\":\"Google Play Фильмы\",\n" +
                    "      \"pkg\":\"com.google.android.videos\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":188416,\n" +
                    "      \"name\":\"CaptivePortalLogin\",\n" +
                    "      \"pkg\":\"com.android.captiveportallogin\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":18022,\n" +
                    "      \"name\":\"Camera\",\n" +
                    "      \"pkg\":\"com.android.camera\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":167936,\n" +
                    "      \"name\":\"Oclock\",\n" +
                    "      \"pkg\":\"com.google.android.deskclock\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":163840,\n" +
                    "      \"name\":\"Настройки\",\n" +
                    "      \"pkg\":\"com.android.settings\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":135168,\n" +
                    "      \"name\":\"Установщик пакетов\",\n" +
                    "      \"pkg\":\"com.google.android.packageinstaller\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":126976,\n" +
                    "      \"name\":\"Диск\",\n" +
                    "      \"pkg\":\"com.google.android.apps.docs\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":98304,\n" +
                    "      \"name\":\"Contacts\",\n" +
                    "      \"pkg\":\"com.google.android.contacts\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":90112,\n" +
                    "      \"name\":\"Documents\",\n" +
                    "      \"pkg\":\"com.google.android.apps.docs.editors.docs\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":90112,\n" +
                    "      \"name\":\"Таблицы\",\n" +
                    "      \"pkg\":\"com.google.android.apps.docs.editors.sheets\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":86016,\n" +
                    "      \"name\":\"Phone – service\",\n" +
                    "      \"pkg\":\"com.android.phone\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":86016,\n" +
                    "      \"name\":\"Files\",\n" +
                    "      \"pkg\":\"com.android.documentsui\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":69632,\n" +
                    "      \"name\":\"Отчет\",\n" +
                    "      \"pkg\":\"com.miui.bugreport\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":69632,\n" +
                    "      \"name\":\"Duo\",\n" +
                    "      \"pkg\":\"com.google.android.apps.tachyon\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":65536,\n" +
                    "      \"name\":\"VpnDialogs\",\n" +
                    "      \"pkg\":\"com.android.vpndialogs\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":57344,\n" +
                    "      \"name\":\"OliveDriver\",\n" +
                    "      \"pkg\":\"com.olivetaxi.driver\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":57344,\n" +
                    "      \"name\":\"VLC\",\n" +
                    "      \"pkg\":\"org.videolan.vlc\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":49152,\n" +
                    "      \"name\":\"ShareMe\",\n" +
                    "      \"pkg\":\"com.xiaomi.midrop\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":49152,\n" +
                    "      \"name\":\"Spock\",\n" +
                    "      \"pkg\":\"com.miui.spock\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":45056,\n" +
                    "      \"name\":\"Объектив\",\n" +
                    "      \"pkg\":\"com.google.ar.lens\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Геоданные из нескольких источников\",\n" +
                    "      \"pkg\":\"com.android.location.fused\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Данные для экстренных случаев\",\n" +
                    "      \"pkg\":\"com.android.emergency\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Диспетчер загрузки\",\n" +
                    "      \"pkg\":\"com.android.providers.downloads\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Downloads\",\n" +
                    "      \"pkg\":\"com.android.providers.downloads.ui\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Заставки\",\n" +
                    "      \"pkg\":\"com.android.dreams.phototable\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Калькулятор\",\n" +
                    "      \"pkg\":\"com.google.android.calculator\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Каталог живых обоев\",\n" +
                    "      \"pkg\":\"com.android.wallpaper.livepicker\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Мастер доступа к пакетам\",\n" +
                    "      \"pkg\":\"com.android.defcontainer\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Менеджер ключей\",\n" +
                    "      \"pkg\":\"com.android.keychain\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Менеджер хранилища\",\n" +
                    "      \"pkg\":\"com.android.storagemanager\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Меню SIM-карты\",\n" +
                    "      \"pkg\":\"com.android.stk\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Настройка рабочего профиля\",\n" +
                    "      \"pkg\":\"com.android.managedprovisioning\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Настройка устройства\",\n" +
                    "      \"pkg\":\"com.google.android.apps.work.oobconfig\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Настройка устройства Android\",\n" +
                    "      \"pkg\":\"com.google.android.setupwizard\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Настройка устройства Android\",\n" +
                    "      \"pkg\":\"com.google.android.apps.restore\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Настройка Google Partner\",\n" +
                    "      \"pkg\":\"com.google.android.partnersetup\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Оболочка\",\n" +
                    "      \"pkg\":\"com.android.shell\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Оповещение населения\",\n" +
                    "      \"pkg\":\"com.android.cellbroadcastreceiver\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Отзывы о Маркете\",\n" +
                    "      \"pkg\":\"com.google.android.feedback\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Отслеживание обновлений системы\",\n" +
                    "      \"pkg\":\"com.android.traceur\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Память – звонки и SMS/MMS\",\n" +
                    "      \"pkg\":\"com.android.providers.telephony\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Память календаря\",\n" +
                    "      \"pkg\":\"com.android.providers.calendar\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Распознавание лиц\",\n" +
                    "      \"pkg\":\"com.android.facelock\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Сделать вырез в углу экрана\",\n" +
                    "      \"pkg\":\"com.android.internal.display.cutout.emulation.corner\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Сделать вырез на экране выше\",\n" +
                    "      \"pkg\":\"com.android.internal.display.cutout.emulation.tall\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Синхронизация Контактов Google\",\n" +
                    "      \"pkg\":\"com.google.android.syncadapters.contacts\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Система Android\",\n" +
                    "      \"pkg\":\"android\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Словарь пользователя\",\n" +
                    "      \"pkg\":\"com.android.providers.userdictionary\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Служба печати по умолчанию\",\n" +
                    "      \"pkg\":\"com.android.bips\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Советы по управлению главным экраном\",\n" +
                    "      \"pkg\":\"com.android.protips\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Standart Screen lock\",\n" +
                    "      \"pkg\":\"com.android.dreams.basic\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Установщик сертификатов\",\n" +
                    "      \"pkg\":\"com.android.certinstaller\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Device IO\",\n" +
                    "      \"pkg\":\"com.android.inputdevices\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Хранилище заблокир. номеров\",\n" +
                    "      \"pkg\":\"com.android.providers.blockednumber\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Persitens Settings\",\n" +
                    "      \"pkg\":\"com.android.providers.settings\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Actions Services\",\n" +
                    "      \"pkg\":\"com.google.android.as\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Android Accessibility Suite\",\n" +
                    "      \"pkg\":\"com.google.android.marvin.talkback\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Android Easter Egg\",\n" +
                    "      \"pkg\":\"com.android.egg\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Android Services Library\",\n" +
                    "      \"pkg\":\"com.google.android.ext.services\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Android Shared Library\",\n" +
                    "      \"pkg\":\"com.google.android.ext.shared\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Android System WebView\",\n" +
                    "      \"pkg\":\"com.google.android.webview\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"android.overlay.target\",\n" +
                    "      \"pkg\":\"android.overlay.target\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"android.telephony.overlay.cmcc\",\n" +
                    "      \"pkg\":\"android.telephony.overlay.cmcc\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"android.ui.overlay.ct\",\n" +
                    "      \"pkg\":\"android.ui.overlay.ct\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Assemble test\",\n" +
                    "      \"pkg\":\"com.longcheertel.midtest\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Assemble test\",\n" +
                    "      \"pkg\":\"com.longcheertel.cit\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Autotest\",\n" +
                    "      \"pkg\":\"com.longcheertel.AutoTest\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Backup and Restore\",\n" +
                    "      \"pkg\":\"com.android.backup\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Bluetooth\",\n" +
                    "      \"pkg\":\"com.android.bluetooth\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Bluetooth MIDI Service\",\n" +
                    "      \"pkg\":\"com.android.bluetoothmidiservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Bookmark Provider\",\n" +
                    "      \"pkg\":\"com.android.bookmarkprovider\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Call Log Backup/Restore\",\n" +
                    "      \"pkg\":\"com.android.calllogbackup\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"CallEnhancement\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.callenhancement\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Caping\",\n" +
                    "      \"pkg\":\"com.engloryintertech.caping\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Carrier Services\",\n" +
                    "      \"pkg\":\"com.google.android.ims\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"CarrierDefaultApp\",\n" +
                    "      \"pkg\":\"com.android.carrierdefaultapp\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.backupconfirm\",\n" +
                    "      \"pkg\":\"com.android.backupconfirm\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.carrierconfig\",\n" +
                    "      \"pkg\":\"com.android.carrierconfig\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.cts.ctsshim\",\n" +
                    "      \"pkg\":\"com.android.cts.ctsshim\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.cts.priv.ctsshim\",\n" +
                    "      \"pkg\":\"com.android.cts.priv.ctsshim\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.mms.overlay.cmcc\",\n" +
                    "      \"pkg\":\"com.android.mms.overlay.cmcc\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.networksettings.overlay.ct\",\n" +
                    "      \"pkg\":\"com.android.networksettings.overlay.ct\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.providers.partnerbookmarks\",\n" +
                    "      \"pkg\":\"com.android.providers.partnerbookmarks\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.settings.overlay.cmcc\",\n" +
                    "      \"pkg\":\"com.android.settings.overlay.cmcc\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.sharedstoragebackup\",\n" +
                    "      \"pkg\":\"com.android.sharedstoragebackup\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.smspush\",\n" +
                    "      \"pkg\":\"com.android.smspush\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.systemui.overlay.cmcc\",\n" +
                    "      \"pkg\":\"com.android.systemui.overlay.cmcc\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.systemui.overlay.ct\",\n" +
                    "      \"pkg\":\"com.android.systemui.overlay.ct\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.wallpaperbackup\",\n" +
                    "      \"pkg\":\"com.android.wallpaperbackup\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.wallpapercropper\",\n" +
                    "      \"pkg\":\"com.android.wallpapercropper\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.android.wallpaperpicker\",\n" +
                    "      \"pkg\":\"com.android.wallpaperpicker\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.google.android.gms.policy_sidecar_aps\",\n" +
                    "      \"pkg\":\"com.google.android.gms.policy_sidecar_aps\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.mi.setupwizardoverlay\",\n" +
                    "      \"pkg\":\"com.mi.setupwizardoverlay\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qti.dpmserviceapp\",\n" +
                    "      \"pkg\":\"com.qti.dpmserviceapp\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qti.qualcomm.datastatusnotification\",\n" +
                    "      \"pkg\":\"com.qti.qualcomm.datastatusnotification\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.embms\",\n" +
                    "      \"pkg\":\"com.qualcomm.embms\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qcrilmsgtunnel\",\n" +
                    "      \"pkg\":\"com.qualcomm.qcrilmsgtunnel\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.autoregistration\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.autoregistration\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.biometrics.fingerprint.service\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.biometrics.fingerprint.service\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.callfeaturessetting\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.callfeaturessetting\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.dynamicddsservice\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.dynamicddsservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.ims\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.ims\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.lpa\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.lpa\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.networksetting\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.networksetting\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.optinoverlay\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.optinoverlay\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.qms.service.connectionsecurity\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.qms.service.connectionsecurity\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.qms.service.trustzoneaccess\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.qms.service.trustzoneaccess\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.qtisystemservice\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.qtisystemservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.simsettings\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.simsettings\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.smcinvokepkgmgr\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.smcinvokepkgmgr\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.telephonyservice\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.telephonyservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.qti.uim\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.uim\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.qualcomm.timeservice\",\n" +
                    "      \"pkg\":\"com.qualcomm.timeservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"com.quicinc.cne.CNEService.CNEServiceApp\",\n" +
                    "      \"pkg\":\"com.quicinc.cne.CNEService\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Companion Device Manager\",\n" +
                    "      \"pkg\":\"com.android.companiondevicemanager\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"ConfDialer\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.confdialer\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Conference URI Dialer\",\n" +
                    "      \"pkg\":\"com.qti.confuridialer\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"ConfigUpdater\",\n" +
                    "      \"pkg\":\"com.google.android.configupdater\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Device Health Services\",\n" +
                    "      \"pkg\":\"com.google.android.apps.turbo\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Device Info\",\n" +
                    "      \"pkg\":\"com.qti.qualcomm.deviceinfo\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Dirac Control Service\",\n" +
                    "      \"pkg\":\"se.dirac.acs\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"FidoCryptoService\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.auth.fidocryptoservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Fingerpirnt test\",\n" +
                    "      \"pkg\":\"com.goodix.gftest\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"FingerprintExtensionService\",\n" +
                    "      \"pkg\":\"com.fingerprints.extension.service\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"GFManager\",\n" +
                    "      \"pkg\":\"com.goodix.fingerprint\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Google Резервное копирование\",\n" +
                    "      \"pkg\":\"com.google.android.backuptransport\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Google One Time Init\",\n" +
                    "      \"pkg\":\"com.google.android.onetimeinitializer\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Google Services Framework\",\n" +
                    "      \"pkg\":\"com.google.android.gsf\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"GuideFriend\",\n" +
                    "      \"pkg\":\"com.guidespot.guide\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Infinitode\",\n" +
                    "      \"pkg\":\"com.prineside.tdi\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Intent Filter Verification Service\",\n" +
                    "      \"pkg\":\"com.android.statementservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"LocationServices\",\n" +
                    "      \"pkg\":\"com.qualcomm.location\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Mi Пульт\",\n" +
                    "      \"pkg\":\"com.duokan.phone.remotecontroller\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Mi Community\",\n" +
                    "      \"pkg\":\"com.mi.global.bbs\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Mi Store\",\n" +
                    "      \"pkg\":\"com.mi.global.shop\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"MmsService\",\n" +
                    "      \"pkg\":\"com.android.mms.service\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"modem log\",\n" +
                    "      \"pkg\":\"com.longcheertel.modemlog\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"MTP-хост\",\n" +
                    "      \"pkg\":\"com.android.mtp\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"MusicFX\",\n" +
                    "      \"pkg\":\"com.android.musicfx\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"org.codeaurora.ims\",\n" +
                    "      \"pkg\":\"org.codeaurora.ims\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"PacProcessor\",\n" +
                    "      \"pkg\":\"com.android.pacprocessor\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"PAI\",\n" +
                    "      \"pkg\":\"android.autoinstalls.config.Xiaomi.jasmine\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Perfdump\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.perfdump\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"PowerOffAlarm\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.poweroffalarm\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Print Service Recommendation Service\",\n" +
                    "      \"pkg\":\"com.google.android.printservice.recommendation\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"ProxyHandler\",\n" +
                    "      \"pkg\":\"com.android.proxyhandler\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"QMMI\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.qmmi\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"SecCamService\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.seccamservice\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"SecureElementApplication\",\n" +
                    "      \"pkg\":\"com.android.se\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"SeempJService\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.seemp.service\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Sensor Test Tool\",\n" +
                    "      \"pkg\":\"com.fingerprints.sensortesttool\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Settings Suggestions\",\n" +
                    "      \"pkg\":\"com.android.settings.intelligence\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Sim App Dialog\",\n" +
                    "      \"pkg\":\"com.android.simappdialog\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"SimContacts\",\n" +
                    "      \"pkg\":\"com.qualcomm.simcontacts\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Smart-Divert\",\n" +
                    "      \"pkg\":\"com.qti.xdivert\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"StatManQDMA\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.smq\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"uceShimService\",\n" +
                    "      \"pkg\":\"com.qualcomm.qti.uceShimService\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"WAPI certificate\",\n" +
                    "      \"pkg\":\"com.wapi.wapicertmanage\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"Wfd Service\",\n" +
                    "      \"pkg\":\"com.qualcomm.wfd.service\"\n" +
                    "   },\n" +
                    "   {\n" +
                    "      \"isOnError\":false,\n" +
                    "      \"cacheSizeBytes\":32768,\n" +
                    "      \"name\":\"WhatsApp Wallpaper\",\n" +
                    "      \"pkg\":\"com.whatsapp.wallpaper\"\n" +
                    "   }\n" +
                    "]",new PackageCacheListToken(this).getType());

            // Running total kept as an int; each parsed entry's cacheSizeBytes is added to it in
            // the loop below.
            int summ = 0;
            // Adds each size in list order; the first two entries alone give 1423978 + 79363 =
            // 1503341. If cacheSizeBytes is a long, the compound += narrows the sum back to int on
            // every step without a compile error.
            for (CacheInfo ci : result) summ+=ci.cacheSizeBytes;

            // Here the third value is fixed at 0 and the first two are the random sys and base
            // numbers, while the last is the total of cacheSizeBytes over the parsed list.
            getViewState().showResult(sys, base, 0, summ);
            // As in the measured branch, one list object is passed for both arguments; here it is
            // the parsed result itself, not the copy stored below.
            getViewState().showApps(result, result);

            getViewState().setCleanVisiblility(true);

            // Stores a measurement built from a new ArrayList holding the same CacheInfo objects,
            // so adding to or removing from the view's list and the stored list stay independent,
            // while edits to an element show in both. summ is passed as the third argument and the
            // rest as 0. Afterwards cacheMeasure is non-null, so startLoading's null test no
            // longer forces a rescan by itself.
            cacheMeasure = new CacheMeasure(new ArrayList<CacheInfo>(result), 0, summ, 0,0,0);
        }
    }

    /**
     * Moxy calls this when the first view attaches to the presenter, so the screen event is logged
     * once per presenter instance rather than on every reattach of a view.
     */
    @Override
    public void onFirstViewAttach() {
        // Logs a fixed event name through the static method on AnalyticsLogger; nothing from the
        // scan or the view state is attached to it.
        AnalyticsLogger.logEvent("Junk_files_screen");
    }
}
