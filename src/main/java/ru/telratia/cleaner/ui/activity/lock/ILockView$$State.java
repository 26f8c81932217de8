/*
 * Stands between the lock presenter and its screens: each ILockView call is recorded as a command
 * in viewCommands and is then forwarded to every attached view. The command's tag and strategy
 * class decide how it sits in the queue, so a screen attached later can have the recorded calls
 * replayed on it through each command's apply. showTime uses AddToEndSingleStrategy, and the other
 * four calls use AddToEndStrategy.
 */
package ru.telratia.cleaner.ui.activity.lock;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.telratia.cleaner.model.AD_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * Implements each view method by wrapping its arguments in a command object, whose apply method
 * can replay the call on a given view.
 */
public class ILockView$$State extends MvpViewState<ru.telratia.cleaner.ui.activity.lock.ILockView> implements ru.telratia.cleaner.ui.activity.lock.ILockView
{


    /**
     * Holds the four battery arguments as final fields, so live views now and any view that gets
     * this command later see the same values.
     */
    public class SetBatteryPercentCall extends ViewCommand {
        public final int batteryPercent;
        public final boolean charging;
        public final int minutesLeft;
        public final WIDGET_STATE widgetState;

        public SetBatteryPercentCall(int batteryPercent, boolean charging, int minutesLeft, ru.telratia.cleaner.model.WIDGET_STATE widgetState)
        {
            // With AddToEndStrategy every battery update is appended rather than replacing the
            // last one, so each receiver broadcast adds another command to the queue.
            super("setBatteryPercent", AddToEndStrategy.class);
            this.batteryPercent = batteryPercent;
            this.charging = charging;
            this.minutesLeft = minutesLeft;
            this.widgetState = widgetState;
        }

        /**
         * Casts to ILockView because the queue holds commands for plain MvpView; a view of any
         * other type would throw ClassCastException here.
         */
        @Override
        public void apply(MvpView mvpView)
        {
            ((ru.telratia.cleaner.ui.activity.lock.ILockView) mvpView).setBatteryPercent(batteryPercent, charging, minutesLeft, widgetState);
        }
    }




    @Override
    public void setBatteryPercent(int batteryPercent, boolean charging, int minutesLeft, ru.telratia.cleaner.model.WIDGET_STATE widgetState)
    {
        ru.telratia.cleaner.ui.activity.lock.ILockView$$State.SetBatteryPercentCall command = new ru.telratia.cleaner.ui.activity.lock.ILockView$$State.SetBatteryPercentCall(batteryPercent, charging, minutesLeft, widgetState);
        // Every view method keeps this order: the command goes to beforeApply first, then, unless
        // hasNotView() is true, each attached view gets the call, and only then comes afterApply
        // with the command. The early return skips both the loop and that second call.
        viewCommands.beforeApply(command);

        // True when no view is attached; beforeApply has already queued the command, so the call
        // can still reach a view attached later.
        if (hasNotView()) {
            return;
        }

        // Calls each view directly with the same arguments the command holds, instead of going
        // through command.apply.
        for(ru.telratia.cleaner.ui.activity.lock.ILockView mvpView : views)
        {
            mvpView.setBatteryPercent(batteryPercent, charging, minutesLeft, widgetState);
        }

        viewCommands.afterApply(command);
    }



    public class ShowTimeCall extends ViewCommand {
        public final long timeMillis;

        public ShowTimeCall(long timeMillis)
        {
            // AddToEndSingleStrategy drops any earlier command tagged showTime before appending,
            // so the once-a-second ticks keep only the latest time. For example, three ticks while
            // detached leave one command holding the third time.
            super("showTime", AddToEndSingleStrategy.class);
            this.timeMillis = timeMillis;
        }

        @Override
        public void apply(MvpView mvpView)
        {
            ((ru.telratia.cleaner.ui.activity.lock.ILockView) mvpView).showTime(timeMillis);
        }
    }




    /**
     * Follows the same record-then-forward order as setBatteryPercent; this is the only call whose
     * queue entry is replaced rather than added.
     */
    @Override
    public void showTime(long timeMillis)
    {
        ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowTimeCall command = new ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowTimeCall(timeMillis);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ru.telratia.cleaner.ui.activity.lock.ILockView mvpView : views)
        {
            mvpView.showTime(timeMillis);
        }

        viewCommands.afterApply(command);
    }



    public class ShowWeatherCall extends ViewCommand {
        public final int temperature;
        public final String iconUrl;

        public ShowWeatherCall(int temperature, String iconUrl)
        {
            // Appended like the battery command; the icon URL is stored as given and is only
            // loaded when a view applies it.
            super("showWeather", AddToEndStrategy.class);
            this.temperature = temperature;
            this.iconUrl = iconUrl;
        }

        @Override
        public void apply(MvpView mvpView)
        {
            ((ru.telratia.cleaner.ui.activity.lock.ILockView) mvpView).showWeather(temperature, iconUrl);
        }
    }




    @Override
    public void showWeather(int temperature, String iconUrl)
    {
        ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowWeatherCall command = new ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowWeatherCall(temperature, iconUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ru.telratia.cleaner.ui.activity.lock.ILockView mvpView : views)
        {
            mvpView.showWeather(temperature, iconUrl);
        }

        viewCommands.afterApply(command);
    }



    public class ShowAdsCall extends ViewCommand {
        public final ru.telratia.cleaner.model.AD_TYPE adType;

        public ShowAdsCall(ru.telratia.cleaner.model.AD_TYPE adType)
        {
            // Each showAds call adds its own command, so every recorded ad request stays in the
            // queue in order.
            super("showAds", AddToEndStrategy.class);
            this.adType = adType;
        }

        @Override
        public void apply(MvpView mvpView)
        {
            ((ru.telratia.cleaner.ui.activity.lock.ILockView) mvpView).showAds(adType);
        }
    }




    @Override
    public void showAds(ru.telratia.cleaner.model.AD_TYPE adType)
    {
        ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowAdsCall command = new ru.telratia.cleaner.ui.activity.lock.ILockView$$State.ShowAdsCall(adType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ru.telratia.cleaner.ui.activity.lock.ILockView mvpView : views)
        {
            mvpView.showAds(adType);
        }

        viewCommands.afterApply(command);
    }



    public class CloseActivityCall extends ViewCommand {
        public CloseActivityCall()
        {
            // Takes no arguments, so its tag and strategy alone identify it in the queue.
            super("closeActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView)
        {
            ((ru.telratia.cleaner.ui.activity.lock.ILockView) mvpView).closeActivity();
        }
    }




    /**
     * Forwarded even when the activity is already finishing; LockActivity.closeActivity ignores
     * repeat calls through its isFinishing() check.
     */
    @Override
    public void closeActivity()
    {
        ru.telratia.cleaner.ui.activity.lock.ILockView$$State.CloseActivityCall command = new ru.telratia.cleaner.ui.activity.lock.ILockView$$State.CloseActivityCall();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ru.telratia.cleaner.ui.activity.lock.ILockView mvpView : views)
        {
            mvpView.closeActivity();
        }

        viewCommands.afterApply(command);
    }


}
