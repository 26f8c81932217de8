/*
 * Robolectric tests of the rating shown after a clean. Points are stored under RATING_POINTS in
 * preferences. A gain that crosses a level cap is split into one LevelChange per level: 500 is
 * level 1's cap and 2500 is level 2's. The second test opens the cache result screen with before
 * and after measures and checks its rank text, the rating bar's final positions and the advice
 * rows for the other tools. Both tests start from 480 points.
 */
package ru.telratia.cleaner.ui.activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.di.AppComponent;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.result.RatingItem;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishActivity;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishPresenter;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.view.RatingView;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Host.phone();
        prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Searches only the direct children for a text view with exactly this text and returns that
     * child row. It throws AssertionError when no row matches, so each call is also an assertion.
     */
    private static View row(ViewGroup content, int textId, String text) {
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView view = content.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) return content.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aCleanAddsPointsLevelByLevel() {
        prefs.edit().putInt("RATING_POINTS", 480).apply();
        // The presenter is built with nulls; createRating adds the points to the store it is
        // passed and returns the level changes.
        RatingItem rating = new CacheFinishPresenter(null, null)
                .createRating(CLEAN_TYPE.CPU, 3, ((AppComponent) SFApp.component).preferencesStoreProvider.get());

        // 3 degrees give 21 points and a bonus of 2 to 9: past 500, so level 1 fills, then level 2 starts.
        int total = prefs.getInt("RATING_POINTS", 0);
        // 480 + 21 + 2 = 503 and 480 + 21 + 9 = 510, which bound the new total.
        assertTrue(total >= 503 && total <= 510);
        assertEquals(2, rating.levelChanges.size());
        RatingItem.LevelChange first = rating.levelChanges.get(0);
        // The first change fills level 1 from 480 up to its cap of 500.
        assertEquals(Arrays.asList(480, 500, 500, 1), Arrays.asList(first.from, first.to, first.max, first.level));
        RatingItem.LevelChange second = rating.levelChanges.get(1);
        // The second change runs from 500 to the new total within level 2's cap of 2500.
        assertEquals(Arrays.asList(500, total, 2500, 2), Arrays.asList(second.from, second.to, second.max, second.level));
        // The total is the gain alone: for example, 503 - 480 = 23.
        assertEquals(total - 480, rating.getTotalPoints());
    }

    @Test
    public void theFinishScreenShowsItsRowsAnimatesTheRankAndAdviceOpensATool() {
        prefs.edit().putInt("RATING_POINTS", 480).apply();
        // 1 GB of junk gives 1024 MB / 25 = 40 points and the bonus: past 500.
        CacheMeasure before = new CacheMeasure(new ArrayList<CacheInfo>(), 1000, 1L << 30, 600L << 20, 200L << 20, 224L << 20);
        // The second value rises by exactly 1L << 30 from before to after, and the other four go
        // to zero.
        CacheMeasure after = new CacheMeasure(new ArrayList<CacheInfo>(), (1L << 30) + 1000, 0, 0, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CacheFinishActivity.class)
                .putExtra("PAYLOAD", new ArrayList<>(Arrays.asList(before, after)));
        CacheFinishActivity finish = Robolectric.buildActivity(CacheFinishActivity.class, intent).setup().get();
        ViewGroup content = finish.findViewById(R.id.arf_content);
        String rank = ((TextView) finish.findViewById(R.id.rr_rank)).getText().toString();
        // Index 1 of the rank names is level 2's, which the 480-point start reaches with this
        // clean.
        assertTrue(rank.endsWith(finish.getResources().getStringArray(R.array.rating_rangs)[1]));

        // The bar fills the rest of level 1, then goes on to level 2, as the display draws it.
        RatingView bar = finish.findViewById(R.id.rr_rating);
        int total = prefs.getInt("RATING_POINTS", 0);
        // This runUntil also takes the decor view, and waits up to 8 s for the bar to reach level
        // 2's maximum.
        assertTrue(Host.runUntil(finish.getWindow().getDecorView(), () -> bar.maxPosition == 2500f, 8_000));
        // The bar starts at 500, level 1's cap, because it shows only the last level change.
        assertEquals(500f, bar.startPosition, 0f);
        assertEquals(total, bar.stopPosition, 0f);

        // Advice for the other tools: CPU, battery and RAM.
        row(content, R.id.ra_title, finish.getString(R.string.battery_saving));
        row(content, R.id.ra_title, finish.getString(R.string.clean_ram));
        row(content, R.id.ra_title, finish.getString(R.string.cpu_cooler)).findViewById(R.id.ra_button).performClick();
        // Pressing the CPU row's button must start the CPU loading screen.
        assertEquals(CpuLoadingActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }
}
