/*
 * Stands between the presenter and the activity as an IFastCleanView. Each interface method wraps
 * its arguments in a command, registers it with viewCommands, forwards the call to every attached
 * view, then reports it applied. With AddToEndStrategy each command stays queued, and apply
 * replays it on a view that attaches later, so a recreated activity receives the whole sequence
 * again in order.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.List;

public class IFastCleanView$$State extends MvpViewState<IFastCleanView> implements IFastCleanView {

    /**
     * Carries no arguments; apply just repeats the call on the given view.
     */
    public class InitInterstitialAdsCommand extends ViewCommand {
        public InitInterstitialAdsCommand() {
            // The name string matches the interface method that apply calls.
            super("initInterstitialAdsNoAutoPlay", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IFastCleanView) mvpView).initInterstitialAdsNoAutoPlay();
        }
    }

    @Override
    public void initInterstitialAdsNoAutoPlay() {
        InitInterstitialAdsCommand command = new InitInterstitialAdsCommand();
        // The command goes to beforeApply before forwarding. When hasNotView() is true it returns
        // here, which skips the loop and the second hand-over.
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        // Forwards the call to each attached view in iteration order.
        Iterator it = views.iterator();
        while (it.hasNext())
            ((IFastCleanView)it.next()).initInterstitialAdsNoAutoPlay();
        // afterApply follows only when the call reached views; under AddToEndStrategy the command
        // stays in the queue either way.
        this.viewCommands.afterApply(command);
    }

    /**
     * Same shape as the ad command: no arguments, and apply calls showAdsOrFinish on the given
     * view.
     */
    public class ShowAdsOrFinishCommand extends ViewCommand { public ShowAdsOrFinishCommand(){ super("showAdsOrFinish", AddToEndStrategy.class); } @Override public void apply(MvpView mvpView) {((IFastCleanView) mvpView).showAdsOrFinish();}}
    /**
     * Follows the same steps as initInterstitialAdsNoAutoPlay: queue the command, return if no
     * view, forward it, then afterApply.
     */
    @Override public void showAdsOrFinish() { ShowAdsOrFinishCommand command = new ShowAdsOrFinishCommand(); this.viewCommands.beforeApply(command); if (hasNotView()) { return; } Iterator it = this.views.iterator(); while (it.hasNext()) { ((IFastCleanView)it.next()).showAdsOrFinish(); } this.viewCommands.afterApply(command); }

    /**
     * Replaying this command on a later view shows the toast again.
     */
    public class ShowAlreadyFastMessageCommand extends ViewCommand { public ShowAlreadyFastMessageCommand(){ super("showAlreadyFastMessage", AddToEndStrategy.class); } @Override public void apply(MvpView mvpView) {((IFastCleanView) mvpView).showAlreadyFastMessage();}}
    /**
     * Same steps as showAdsOrFinish; the presenter issues this call just before that one, and the
     * queue keeps that order.
     */
    @Override public void showAlreadyFastMessage() { ShowAlreadyFastMessageCommand command = new ShowAlreadyFastMessageCommand(); this.viewCommands.beforeApply(command); if (hasNotView()) { return; } Iterator it = this.views.iterator(); while (it.hasNext()) { ((IFastCleanView)it.next()).showAlreadyFastMessage(); } this.viewCommands.afterApply(command); }

    public class ShowCleaningCompleteCommand extends ViewCommand {
        /**
         * freeBytes is stored so a later apply repeats the call with the same value.
         */
        public final long freeBytes;public ShowCleaningCompleteCommand(long freeBytes) {
            super("showCleaningComplete", AddToEndStrategy.class);
            this.freeBytes = freeBytes;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IFastCleanView) mvpView).showCleaningComplete(this.freeBytes);
        }
    }

    @Override
    public void showCleaningComplete(long freeBytes) {
        ShowCleaningCompleteCommand command = new ShowCleaningCompleteCommand(freeBytes);
        this.viewCommands.beforeApply(command);
        // Without a view the call ends after queuing, and the value reaches the activity only when
        // it attaches and the queue is replayed.
        if (hasNotView())
            return;
        Iterator it = views.iterator();
        while (it.hasNext())
            ((IFastCleanView)it.next()).showCleaningComplete(freeBytes);
        this.viewCommands.afterApply(command);
    }

    public class StartCleaningAnimationCommand extends ViewCommand {
        /**
         * The list reference is stored as given, so a replay shows whatever bitmaps the list holds
         * at replay time.
         */
        public final List<Bitmap> icons;public StartCleaningAnimationCommand(List<Bitmap> icons) {
            super("startCleaningAnimation", AddToEndStrategy.class);
            this.icons = icons;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IFastCleanView) mvpView).startCleaningAnimation(this.icons);
        }
    }

    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        // A replay on a new view restarts the dust animation there, because the activity sets its
        // switcher callback again.
        StartCleaningAnimationCommand command = new StartCleaningAnimationCommand(icons);
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        Iterator it = views.iterator();
        while(it.hasNext())
            ((IFastCleanView)it.next()).startCleaningAnimation(icons);
        this.viewCommands.afterApply(command);
    }
}
