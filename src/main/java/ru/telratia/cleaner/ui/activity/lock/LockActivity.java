/*
 * Shows a lock screen with clock, date, weather, battery charge and an ad, filling each widget
 * only when LockPresenter calls the ILockView methods through its view state. The presenter field
 * is set through LockActivity$$PresentersBinder and the widget fields by ButterKnife.bind in
 * onCreate, so both must be in place before those methods run. A swipe or the disable-lock menu
 * item closes the screen through the presenter's view state, while the back key calls
 * closeActivity directly.
 */
package ru.telratia.cleaner.ui.activity.lock;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.manager.AdController;
import app.ads.manager.ViewAdInfo;
import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AD_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.ui.activity.BaseActivity;
import ru.telratia.cleaner.ui.view.LockBatteryView;

public class LockActivity extends BaseActivity implements ILockView {

	public LockPresenter mLockPresenter;

	/**
	 * Both formats are built once, with the locale current when the class loads, and shared by
	 * every instance; HH:mm gives 24-hour time such as 09:05.
	 */
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EE, d MMM", Locale.getDefault());

	@BindView(R.id.al_main_cont) public ViewGroup mMainCont;
	@BindView(R.id.al_pager) public ViewPager mViewPager;

	@BindView(R.id.al_time) public TextView mTimeTV;
	@BindView(R.id.al_date) public TextView mDateTV;
	@BindView(R.id.al_weather_cont) public ViewGroup mWeatherCont;
	@BindView(R.id.al_weather_icon) public ImageView mWeatherIV;
	@BindView(R.id.al_temp) public TextView mTempTV;
	@BindView(R.id.al_ads) public ViewGroup mBannerCont;

	@BindView(R.id.al_battery) public LockBatteryView mBatteryView;
	@BindView(R.id.al_percent) public TextView mPercentTV;
	@BindView(R.id.al_tile_left) public TextView mChargeLeftText;
	@BindView(R.id.al_time_left_cont) public ViewGroup mLeftCont;

	@BindView(R.id.toolbar) public Toolbar mToolbar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Zero animation ids turn the opening transition off, so the lock screen appears at once.
		overridePendingTransition(0, 0);

		setContentView(R.layout.activity_lock);
		ButterKnife.bind(this);

		mViewPager.setAdapter(new PagerAdapter()
        {
			@Override
			public int getCount()
			{
				// There are two pages: page 0 is the swipe-away page and page 1 is the lock
				// screen, which onCreate selects.
				return 2;
			}

			@Override
			public boolean isViewFromObject(View view, Object o)
			{
				return view == o;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
            {
				int resId = 0;
				switch (position)
                {
					case 0: resId = R.id.al_1; break;
					case 1: resId = R.id.al_2; break;
				}
				// Returns a view already in the layout instead of inflating one, which is why
				// isViewFromObject can compare by identity.
				return findViewById(resId);
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
			@Override
			public void onPageScrolled(int i, float v, int i1) {}

			@Override
			public void onPageSelected(int i) {}

			@Override
			public void onPageScrollStateChanged(int i)
            {
				// Swiping away from the lock page closes the screen
				if (i == ViewPager.SCROLL_STATE_IDLE) {
					// Checked only once scrolling settles, so a drag that springs back to page 1
					// leaves the screen open.
					if (mViewPager.getCurrentItem() != 1) {
						((ILockView) mLockPresenter.getViewState()).closeActivity();
					}
				}
			}
		});
		// Opens on page 1, the page the listener treats as staying on the lock screen.
		mViewPager.setCurrentItem(1);

		setSupportActionBar(mToolbar);
		setTitle("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
		getMenuInflater().inflate(R.menu.disable_lock, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
		if (item.getItemId() == R.id.disable_lock) {
			((ILockView) mLockPresenter.getViewState()).closeActivity();
			// The screen closes first, and then IS_LOCK_ENABLED is stored as false in the
			// presenter's preferences; apply() writes asynchronously.
			mLockPresenter.settings.getPreferences().edit().putBoolean("IS_LOCK_ENABLED", false).apply();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void closeActivity()
	{
		// The isFinishing() guard makes a second call do nothing, since the swipe listener, the
		// back key and the menu item can all reach here.
		if (!isFinishing())
        {
			finish();
			// The fade animation is set right after finish(), so it applies to this closing
			// transition.
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	@Override
	public void onBackPressed()
    {
		closeActivity();
	}

	@Override public void setBatteryPercent(int percent, boolean charging, int leftMin, WIDGET_STATE state)
	{
		mBatteryView.setChargeLevel(percent);

		// Charging always paints green whatever the state; otherwise NORMAL is green, WARNING is
		// yellow and any other state, null included, is red.
		if (state == WIDGET_STATE.NORMAL || charging) {
			mBatteryView.setInnerColorRes(R.color.green);
		}
		else if (state == WIDGET_STATE.WARNING) {
			mBatteryView.setInnerColorRes(R.color.yellow);
		}
		else {
			mBatteryView.setInnerColorRes(R.color.red);
		}

		// Shows the lightning icon on the left only while charging; 0 clears it.
		mPercentTV.setCompoundDrawablesWithIntrinsicBounds(charging ? R.drawable.lightning : 0, 0, 0, 0);
		mPercentTV.setText(getString(R.string.percent, percent));

		// INVISIBLE rather than GONE keeps the row's space when not charging, and the text below
		// is still updated either way.
		mLeftCont.setVisibility(charging? View.VISIBLE : View.INVISIBLE);
		final int hours = leftMin / 60;
		final int min = leftMin % 60;
		// For example, leftMin 45 fills the minutes string with 45, while leftMin 135 gives hours
		// 2 and min 15 for the hour string; Html.fromHtml lets both resources carry markup.
		if (leftMin < 60) {
			mChargeLeftText.setText(Html.fromHtml(getString(R.string.charging_time_minutes, leftMin)));
		}
		else {
			mChargeLeftText.setText(Html.fromHtml(getString(R.string.charging_time_hour, hours, min)));
		}
	}

	@Override public void showTime(long currentTime)
	{
		// Date and time come from one Date, so they cannot disagree across midnight.
		final Date date = new Date(currentTime);
		mDateTV.setText(DATE_FORMAT.format(date));
		mTimeTV.setText(TIME_FORMAT.format(date));
	}

	@Override public void showWeather(int temp, String iconUrl)
	{
		// The weather block becomes visible only when a result arrives.
		mWeatherCont.setVisibility(View.VISIBLE);
		final String tempStr = getString(R.string.degree_celsium, temp);
		mTempTV.setText(tempStr);
		// Picasso loads the icon asynchronously into the image view from the URL exactly as
		// passed.
		Picasso.get().load(iconUrl).into(mWeatherIV);
	}

	@Override public void showAds(AD_TYPE currentAds)
	{
		// The app's native ad fills the ad container, as on the result screens.
		AdController ads = ((AppComponent) SFApp.component).adControllerProvider.get();
		// The controller is initialized with this activity on every showAds call, before the ad is
		// requested.
		ads.initialize(this);
		// ViewAdInfo takes the container plus a layout resource for each slot, and two of the
		// slots are null.
		ads.showNativeAd(new ViewAdInfo(mBannerCont, R.layout.ad_mob_native_finish, null,
				R.layout.mopub_native_finish_static, R.layout.mopub_native_finish_static,
				R.layout.mopub_fb_native_finish, R.layout.mopub_mtg_native_finish_static,
				R.layout.mopub_native_finish_static, null, R.layout.mopub_inmobi_native_finish_static));
	}
}
