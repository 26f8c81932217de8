/*
 * Base screen that shows a cleaning result as a vertical stack of rows built from result items.
 * Subclasses supply the presenter, the layout of their own special row, and how to fill a holder
 * for that item type. The holder class is taken at construction from the second generic argument
 * of the subclass's superclass. showItems walks the items in order and inflates one row per
 * handled item into mContent. Each item is offered first to the addCustomItem hook and then
 * dispatched by type to advice, ad, description, rating or special rows. Rating rows animate their
 * level changes in a chain that starts two seconds after the row is added. Advice taps are
 * forwarded to the presenter.
 */
package ru.telratia.cleaner.ui.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import app.ads.manager.ViewAdInfo;
import app.ui.bar.ProgressBarBase;

import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.AdsResultItem;
import ru.telratia.cleaner.model.result.BatteryAdviceItem;
import ru.telratia.cleaner.model.result.CacheAdviceItem;
import ru.telratia.cleaner.model.result.CpuAdviceItem;
import ru.telratia.cleaner.model.result.RamAdviceItem;
import ru.telratia.cleaner.model.result.RatingItem;
import ru.telratia.cleaner.model.result.SpecialItem;
import ru.telratia.cleaner.model.result.decription.AbstractDescriptionItem;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.adapter.result.AbstractHolder;
import ru.telratia.cleaner.ui.activity.adapter.result.AdviceHolder;
import ru.telratia.cleaner.ui.activity.adapter.result.DescriptionHolder;
import ru.telratia.cleaner.ui.activity.adapter.result.RatingHolder;
import ru.telratia.cleaner.ui.activity.batterysaving.BatterySavingActivity;
import ru.telratia.cleaner.ui.activity.cacheloading.JunkLoadingActivity;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.activity.ramloading.RamLoadingActivity;

public abstract class AbstractFinishActivity<Item extends SpecialItem, Holder extends AbstractHolder> extends AdActivity
        implements IResultView {

  public static final int REQUEST_CODE_SUBSCRIPTION_FORM = 24;

  @BindView(R.id.arf_content)
  public ViewGroup mContent;

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * Must name a holder type with a public constructor taking a single View, because createHolder
   * builds holders by reflection.
   */
  public Class mHolderClass;

  public FirebaseAnalytics analytics;

  public AbstractFinishActivity() {
    // The concrete class must extend this class directly with concrete type arguments, for example
    // Foo extends AbstractFinishActivity<FooItem, FooHolder>, giving FooHolder.class at index 1.
    // An intermediate generic class or a type variable makes one of these casts throw.
    ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
    mHolderClass = (Class) type.getActualTypeArguments()[1];
  }

  public abstract AbstractResultPresenter getPresenter();

  /**
   * Hook: returning true tells showItems the item was handled, and the built-in handling is
   * skipped.
   */
  public boolean addCustomItem(AbstractResultItem item) {
    return false;
  }

  @LayoutRes
  public abstract int getSpecialRowLayoutRes();

  /**
   * The item arrives through an unchecked cast of any SpecialItem, so it must really be of the
   * subclass's Item type.
   */
  public abstract void bindHolderWithItem(Holder holder, Item item);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finish);
    // Must follow setContentView so the toolbar and content views exist when they are looked up.
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(R.drawable.ic_back);
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public void onDestroy() {
    // The native ad is released before the activity's own teardown runs.
    getAdModule().destroyNativeAd();
    super.onDestroy();
  }

  /**
   * The row is already appended to mContent by createView; the returned holder only gives callers
   * access to its views.
   */
  public DescriptionHolder addDescriptionItem(AbstractDescriptionItem descriptionItem) {
    DescriptionHolder descriptionHolder = new DescriptionHolder(createView(R.layout.row_description));
    descriptionHolder.text.setText(descriptionItem.getString(this));
    return descriptionHolder;
  }

  public void addRating(RatingItem item) {
    RatingHolder holder = new RatingHolder(createView(R.layout.row_rating));
    // The first level change sets the starting rank and bar range without animation; with no
    // changes the bar keeps its defaults and the chain below returns at once.
    if (item.levelChanges.size() > 0) {
      setRankIndex(item.levelChanges.get(0).level, holder.rankTV, false);
      holder.ratingView.startPosition = (float) item.levelChanges.get(0).from;
      holder.ratingView.maxPosition = (float) item.levelChanges.get(0).max;
    }
    holder.descriptionTV.setText(textForClean(item.cleanType, item.cleanValue, item.getTotalPoints()));

    // After a 2000 ms delay the level animation starts at index 0 and runs each later change in
    // turn.
    holder.ratingView.postDelayed(() -> animateLevel(0, item, holder), 2000);
  }

  public String textForClean(CLEAN_TYPE type, int value, int totalPoints) {
    // Cases follow the declaration order of CLEAN_TYPE: 0 and 1 use plain numbers, 2 and 3 format
    // value as a byte size, and any other ordinal returns null. totalPoints both selects the
    // plural form and fills the first placeholder.
    switch (type.ordinal()) {
      case 0:
        return getResources().getQuantityString(R.plurals.cpu_rating_description, totalPoints, totalPoints, value);
      case 1:
        return getResources().getQuantityString(R.plurals.battery_rating_description, totalPoints, totalPoints, value);
      case 2:
      case 3:
        return getResources().getQuantityString(R.plurals.ram_cache_rating_description, totalPoints, totalPoints, FileSizeFormatter.formatBytes(value));
    }
    return null;
  }

  public final void animateLevel(int currentLevel, RatingItem item, RatingHolder holder) {
    // Ends the chain once every level change has been animated.
    if (currentLevel >= item.levelChanges.size()) {
      return;
    }

    final RatingItem.LevelChange levelChange = item.levelChanges.get(currentLevel);
    // Level 0's rank was already shown without animation in addRating, so only later levels fade
    // the rank label.
    if (currentLevel != 0) {
      setRankIndex(levelChange.level, holder.rankTV, true);
    }

    ProgressBarBase bar = holder.ratingView;
    bar.maxPosition = (float) levelChange.max;
    bar.startPosition = (float) levelChange.from;
    bar.stopPosition = (float) levelChange.to;
    bar.animationDuration = 2000;
    bar.listener = new RatingLevelListener(this, currentLevel, item, holder);
    bar.animator = null;

    // The old animator is replaced with a 2000 ms decelerating timer, and
    // postInvalidateOnAnimation schedules a redraw of the bar on the next animation frame.
    bar.animator = new ProgressBarBase.ElapsedTimer(bar.animationDuration, new DecelerateInterpolator());
    ViewCompat.postInvalidateOnAnimation(bar);
  }

  @Override
  public void openRam() {
    startActivity(new Intent(this, RamLoadingActivity.class));
  }

  @Override
  public void openCpu() {
    startActivity(new Intent(this, CpuLoadingActivity.class));
  }

  @Override
  public void openCacheFiles() {
    startActivity(new Intent(this, JunkLoadingActivity.class));
  }

  @Override
  public void openBattery() {
    startActivity(new Intent(this, BatterySavingActivity.class));
  }

  private void setRankIndex(int rankIndex, TextView rankLabel, boolean animate) {
    String[] rangs = getResources().getStringArray(R.array.rating_rangs);
    // Indexes past the end are clamped to the last rank: with 5 ranks, index 7 shows rank 4. A
    // negative index is not clamped.
    String rang = rangs[Math.min(rankIndex, rangs.length - 1)];
    String label = getString(R.string.rank);
    final SpannableString spannableString = new SpannableString(label + " " + rang);
    final ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_999));
    // Only the label part, from 0 to its length, is greyed and scaled to 85 percent; the rank name
    // after the space keeps the normal style.
    spannableString.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
    spannableString.setSpan(sizeSpan, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (animate) {
      // The label fades out over 250 ms, gets its new text when that fade ends, then fades back in
      // over 250 ms, 500 ms in all.
      AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
      alphaAnimation.setDuration(250);
      alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          rankLabel.setText(spannableString);
          AlphaAnimation a = new AlphaAnimation(0.0f, 1.0f);
          a.setDuration(250);
          rankLabel.startAnimation(a);
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
      rankLabel.startAnimation(alphaAnimation);
    } else {
      rankLabel.setText(spannableString);
    }
  }

  public void showItems(List<AbstractResultItem> items) {
    for (AbstractResultItem resultItem : items) {
      if (addCustomItem(resultItem)) {
        continue;
      }
      // The instanceof checks run in this order, so an item matching more than one type is handled
      // only by the first branch it matches.
      if (resultItem instanceof SpecialItem) {
        // createHolder returns null if reflection fails, and that null is passed on to
        // bindHolderWithItem.
        Holder holderT = createHolder(createView(getSpecialRowLayoutRes()));
        bindHolderWithItem(holderT, (Item) resultItem);
      } else if (resultItem instanceof AdsResultItem) {
        // A hidden ad row is appended first; the ad module then receives the native ad container
        // and the layout ids for each ad layout slot.
        addAd();
        ViewAdInfo temp = new ViewAdInfo(getContainerNativeAd(), R.layout.ad_mob_native_finish, null,
            R.layout.mopub_native_finish_static, R.layout.mopub_native_finish_static,
            R.layout.mopub_fb_native_finish, R.layout.mopub_mtg_native_finish_static,
            R.layout.mopub_native_finish_static, null, R.layout.mopub_inmobi_native_finish_static);
        getAdModule().showNativeAd(temp);
      } else if (resultItem instanceof CacheAdviceItem) {
        addCacheAdvice();
      } else if (resultItem instanceof CpuAdviceItem) {
        addCpuAdvice();
      } else if (resultItem instanceof RamAdviceItem) {
        addRamAdvice();
      } else if (resultItem instanceof BatteryAdviceItem) {
        addBatteryAdvice();
      } else if (resultItem instanceof AbstractDescriptionItem) {
        addDescriptionItem((AbstractDescriptionItem) resultItem);
      } else if (resultItem instanceof RatingItem) {
        addRating((RatingItem) resultItem);
      }
    }
  }

  private View createView(@LayoutRes int layoutRes) {
    // Inflating with mContent as parent gives the row correct layout params, and attachToRoot
    // false lets addView append it, so rows appear in call order.
    View view = LayoutInflater.from(this).inflate(layoutRes, mContent, false);
    mContent.addView(view);
    return view;
  }

  private Holder createHolder(View view) {
    Holder holderT = null;
    try {
      // Any reflection failure, such as a missing public View constructor, is printed and leaves
      // the holder null.
      holderT = (Holder) mHolderClass.getConstructor(View.class).newInstance(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return holderT;
  }

  private void addCpuAdvice() {
    AdviceHolder adviceHolder = new AdviceHolder(createView(R.layout.row_advice));
    adviceHolder.image.setBackgroundResource(R.color.advice_cpu);
    adviceHolder.image.setImageResource(R.drawable.ic_notif_thermometer);
    adviceHolder.text.setText(R.string.tap_to_cool);
    adviceHolder.title.setText(R.string.cpu_cooler);
    adviceHolder.button.setText(R.string.cool_now);
    // The whole row and its button both trigger the same presenter action.
    adviceHolder.view.setOnClickListener(v -> getPresenter().onCpuClick());
    adviceHolder.button.setOnClickListener(v -> getPresenter().onCpuClick());
  }

  private void addCacheAdvice() {
    AdviceHolder adviceHolder = new AdviceHolder(createView(R.layout.row_advice));
    adviceHolder.image.setBackgroundResource(R.color.advice_cache);
    adviceHolder.image.setImageResource(R.drawable.ic_notif_cache);
    adviceHolder.text.setText(R.string.tap_to_clean);
    adviceHolder.title.setText(R.string.junk_files);
    adviceHolder.button.setText(R.string.clean);
    adviceHolder.view.setOnClickListener(v -> getPresenter().onCacheClick());
    adviceHolder.button.setOnClickListener(v -> getPresenter().onCacheClick());
  }

  private void addRamAdvice() {
    AdviceHolder adviceHolder = new AdviceHolder(createView(R.layout.row_advice));
    adviceHolder.image.setBackgroundResource(R.color.advice_ram);
    adviceHolder.image.setImageResource(R.drawable.ic_notif_ram);
    adviceHolder.text.setText(R.string.tap_to_speed_up_your_phone);
    adviceHolder.title.setText(R.string.clean_ram);
    adviceHolder.button.setText(R.string.clean);
    adviceHolder.view.setOnClickListener(v -> getPresenter().onRamClick());
    adviceHolder.button.setOnClickListener(v -> getPresenter().onRamClick());
  }

  private void addBatteryAdvice() {
    AdviceHolder adviceHolder = new AdviceHolder(createView(R.layout.row_advice));
    adviceHolder.image.setBackgroundResource(R.color.advice_battery);
    adviceHolder.image.setImageResource(R.drawable.ic_notif_battery);
    adviceHolder.text.setText(R.string.tap_to_prolong_battery_life);
    adviceHolder.title.setText(R.string.battery_saving);
    adviceHolder.button.setText(R.string.save_battery);
    adviceHolder.view.setOnClickListener(v -> getPresenter().onBatteryClick());
    adviceHolder.button.setOnClickListener(v -> getPresenter().onBatteryClick());
  }

  private void addAd() {
    ViewGroup adCont = (ViewGroup) createView(R.layout.row_ads_result);
    // The ad row starts hidden.
    adCont.setVisibility(View.GONE);
  }
}
