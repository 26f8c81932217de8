package ru.telratia.cleaner.ui.activity.lock;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import moxy.MvpPresenter;
import moxy.MvpView;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import app.di.AppComponent;
import app.measure.task.PreferencesStore;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AD_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.model.WeatherModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives the lock screen: clock ticks, battery state, weather and the ads timestamp.
 */
public class LockPresenter extends MvpPresenter
{

	public SFApp app;
	public Subscription subscription;

	public PreferencesStore settings;

	public LockPresenter() {
		super();
		// Dependencies are read at construction, so SFApp.component must be set before any
		// presenter is created.
		AppComponent component = (AppComponent) SFApp.component;
		app = component.appProvider.get();
		settings = component.preferencesStoreProvider.get();

		IntentFilter ifilter = new IntentFilter();
		ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		ifilter.addAction(Intent.ACTION_POWER_CONNECTED);
		ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

		// Registered once per presenter on the application context; only onDestroy() unregisters it.
		app.registerReceiver(batteryReceiver, ifilter);
	}

	@Override
	public void attachView(MvpView view)
    {
		super.attachView((ILockView) view);
		// Emits at once, then every second, on the main thread; ticks that back up are dropped.
		// detachView() ends it.
		subscription = Observable
				.interval(0, 1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.onBackpressureDrop()
				.subscribe(this::onTimeTick, Throwable::printStackTrace);

		// Fills in the battery now rather than waiting for the next broadcast.
		updateBatteryState();
	}

	public void onTimeTick(Long aLong)
	{
		((ILockView) getViewState()).showTime(System.currentTimeMillis());
	}

	@Override
	public void detachView(MvpView view) {
		super.detachView((ILockView) view);
		// Null when detachView runs before attachView has subscribed.
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	@Override public void onDestroy()
	{
		app.unregisterReceiver(batteryReceiver);
	}

	@Override
	public void onFirstViewAttach()
	{
		// Takes the first element of getAttachedViews() as the activity; if it is empty, next() throws.
		final Activity activity = (Activity) getAttachedViews().iterator().next();
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;

		// Without fine location, permission is requested two seconds later and weather is skipped
		// on this call.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			new Handler().postDelayed(() -> ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 0), 2000);
		}
		else
		{
			// Only the last cached GPS fix is used; null means no weather request.
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}


		if (location != null)
		{
			final Location finLoc = location;
			// Network work runs on the io scheduler; the result arrives on the main thread.
			Observable.create(subscriber -> {
				try {
					WeatherModel weather = fetchWeather(finLoc.getLatitude(), finLoc.getLongitude());
					subscriber.onNext(weather);
				}
				catch (Exception ignored) {
					subscriber.onError(ignored);
				}
				subscriber.onCompleted();
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onWeatherLoaded, Throwable::printStackTrace);
		}

		// The timestamp is rewritten before showAds; the check passes whenever the clock is later
		// than the stored value, e.g. stored 1000, now 1001.
		long lastAds = settings.getPreferences().getLong("LOCK_ADS_SHOWN", 0L);
		if ((System.currentTimeMillis()  - lastAds) > 0) {
			settings.getPreferences().edit()
					.putLong("LOCK_ADS_SHOWN", System.currentTimeMillis())
					.apply();

			((ILockView) getViewState()).showAds(AD_TYPE.ADMOB);
		}
	}

	public void onWeatherLoaded(Object weather)
	{
		WeatherModel data = (WeatherModel) weather;
		// Uses the first weather entry's icon, so an empty list throws; the temperature cast
		// truncates toward zero, e.g. -3.7 becomes -3.
		String url = System.getProperty("weather.url", "https://openweathermap.org") + "/img/w/" + data.weather.get(0).icon + ".png";
		((ILockView) getViewState()).showWeather((int) data.main.temp, url);
	}

	public final void updateBatteryState()
    {
		final boolean charging = SystemInfo.isCharging(app);
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver returns the sticky battery intent without registering anything.
		Intent batteryStatus = app.registerReceiver(null, ifilter);
		// -1 when the plugged extra is absent; only USB changes the estimate.
		int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		boolean isUsb = plugged == BatteryManager.BATTERY_PLUGGED_USB;
		int level = SystemInfo.getBatteryLevel(app);
		int batteryCap = SystemInfo.getBatteryCapacity(app).intValue();
		// Example: capacity 3740 gives 3740 * 60 / 1870 = 120; on USB, 120 * 4.367 is about 524.
		float chargeMinutes = (float) batteryCap * 60 / 1870;
		// USB charging is slower, so it takes longer to fill up
		if (isUsb) {
			chargeMinutes*= 4.367f;
		}
		// Example: level 40 leaves 0.6, so 120 becomes 72 minutes.
		float leftPercent = 1 - ((float) level / 100);
		int minutes = (int) (chargeMinutes * leftPercent);

		// The widget state uses a separate discharge estimate in whole hours, not the charge
		// estimate above.
		int hours = SystemInfo.estimateBatteryMinutes(app) / 60;
		WIDGET_STATE state = SystemInfo.getStateFromBatteryLevel(hours, charging);

		((ILockView) getViewState()).setBatteryPercent(level, charging, minutes, state);
	}

	public BroadcastReceiver batteryReceiver = new BroadcastReceiver()
    {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Every battery, plug and unplug broadcast recomputes the whole state.
			updateBatteryState();
		}
	};

	public final WeatherModel fetchWeather(double lat, double lng) throws Exception
	{
		final OkHttpClient client = new OkHttpClient();
		// The weather server's address is the setting weather.url (runs and tests point it at the
		// stand-in on this machine).
		String url = System.getProperty("weather.url", "https://api.openweathermap.org") + "/data/2.5/weather?units=metric&appid=OPENWEATHERMAP_APP_ID&lat=" + lat + "&lon=" + lng;
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		Request request = builder.build();

		// Blocking network call; it has to stay off the main thread, as onFirstViewAttach() ensures with
		// Schedulers.io. The body is decoded by its charset or byte order mark, then closed.
		String json = client.newCall(request).execute().body().string();

		Gson serializer = new Gson();
		return serializer.fromJson(json, WeatherModel.class);
	}

}
