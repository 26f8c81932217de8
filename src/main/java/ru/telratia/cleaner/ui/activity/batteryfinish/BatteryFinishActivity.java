/*
 * Shows the battery result screen. The activity takes its dependencies from the app component
 * before the base activity starts. It then fills the battery result row from a BatteryResultItem:
 * the charge level as a fraction for the indicator, the time left after saving as highlighted
 * hours and two-digit minutes, and a line comparing whole hours after and before.
 */
package ru.telratia.cleaner.ui.activity.batteryfinish;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Locale;

import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.result.BatteryResultItem;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.adapter.result.BatteryResultHolder;
import ru.telratia.cleaner.ui.activity.result.AbstractFinishActivity;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

public class BatteryFinishActivity extends AbstractFinishActivity<BatteryResultItem, BatteryResultHolder> {

    /**
     * This is a pixel size, because the view binding reads it with getDimensionPixelSize, and
     * AbsoluteSizeSpan takes it as pixels.
     */
    @BindDimen(R.dimen.bigtext) public int mBigTextSize;

    @BindColor(R.color.white) public int mHighlightColor;

    @BindView(R.id.toolbar) public Toolbar mToolbar;

    public BatteryFinishPresenter mPresenter;

    @Override public AbstractResultPresenter getPresenter() {
        return mPresenter;
    }

    @Override public int getSpecialRowLayoutRes() {
        return R.layout.row_battery_result;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) SFApp.component;
        ((AdActivity) this).analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        analytics = component.firebaseAnalyticsProvider.get();
        // The component fields are set before super.onCreate, so they are already in place while
        // the base classes run their onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(getString(R.string.save_complete));
    }

    @Override public void bindHolderWithItem(BatteryResultHolder holder, BatteryResultItem item) {
        // The level is divided by 100, so a level of 80 gives 0.8.
        holder.mBatteryIndicatorView.setMaxProgress(item.level / 100f);
        holder.mBatteryIndicatorView.start();

        SpannableStringBuilder timeSpan = new SpannableStringBuilder();
        // Integer division drops the minutes, so 135 minutes gives 2 hours. Anything under 60
        // gives 0, which leaves out the hour part.
        int hours = item.afterRemainingMinutes / 60;
        if (hours != 0) {
            appendAsBoldSpannable(timeSpan, String.valueOf(hours));
            timeSpan.append(" ");
            timeSpan.append(getString(R.string.hour_abbr));
            timeSpan.append(" ");
        }
        // The remaining minutes are padded to two digits. For 135, the row shows the highlighted
        // 2, the hour abbreviation, then 15 and the minute abbreviation; 5 minutes shows as 05.
        appendAsBoldSpannable(timeSpan, String.format(Locale.getDefault(), "%02d", item.afterRemainingMinutes % 60));
        timeSpan.append(" ");
        timeSpan.append(getString(R.string.minute_abbr));
        timeSpan.append(" ");
        holder.mTimeLeftTV.setText(timeSpan);

        // Both hour counts are truncated, so 135 minutes after and 70 minutes before give 2 and 1.
        String diff = getString(R.string.battery_is_enough_for_d_hours_instead_of_d, hours, item.beforeRemainingMinutes / 60
        );
        holder.mDiffTV.setText(diff);
    }

    /**
     * Appends the text and spans exactly the new range with the highlight color and the big text
     * size. Exclusive bounds keep later appends unstyled.
     */
    private void appendAsBoldSpannable(SpannableStringBuilder builder, CharSequence text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(mHighlightColor), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(mBigTextSize), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
