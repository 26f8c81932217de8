package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;

import d.b.a.f_2;
import d.b.a.l.a_2;
import d.b.a.l.b_2;

import java.util.Iterator;
import java.util.List;

/**
 * Every method wraps its call in a command that stores the method name and arguments, then follows
 * the same steps.
 */
public class IFastCleanView$$State extends a_2<IFastCleanView> implements IFastCleanView {

    public class InitInterstitialAdsCommand extends b_2 {
        public InitInterstitialAdsCommand() {
            // The name string matches the interface method that a(f_2) calls.
            super("initInterstitialAdsNoAutoPlay", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(f_2 mvpView) {
            ((IFastCleanView) mvpView).initInterstitialAdsNoAutoPlay();
        }
    }

    @Override
    public void initInterstitialAdsNoAutoPlay() {
        InitInterstitialAdsCommand command = new InitInterstitialAdsCommand();
        // The command is handed to this.a before forwarding. When a() is true the method returns
        // here, which skips the loop and the second hand-over.
        this.a.a(command).a(this.a.a, command);
        if (a())
            return;
        // Forwards the call to each element of b in iteration order.
        Iterator it = b.iterator();
        while (it.hasNext())
            ((IFastCleanView)it.next()).initInterstitialAdsNoAutoPlay();
        // This second hand-over of the same command is reached only after the loop completes.
        this.a.a(command).b(this.a.a, command);
    }

    public class ShowAdsOrFinishCommand extends b_2 { public ShowAdsOrFinishCommand(){ super("showAdsOrFinish", d.b.a.l.d.a_2.class); } @Override public void a(f_2 mvpView) {((IFastCleanView) mvpView).showAdsOrFinish();}}
    @Override public void showAdsOrFinish() { ShowAdsOrFinishCommand command = new ShowAdsOrFinishCommand(); this.a.a(command).a(this.a.a, command); if (a()) { return; } Iterator it = this.b.iterator(); while (it.hasNext()) { ((IFastCleanView)it.next()).showAdsOrFinish(); } this.a.a(command).b(this.a.a, command); }

    public class ShowAlreadyFastMessageCommand extends b_2 { public ShowAlreadyFastMessageCommand(){ super("showAlreadyFastMessage", d.b.a.l.d.a_2.class); } @Override public void a(f_2 mvpView) {((IFastCleanView) mvpView).showAlreadyFastMessage();}}
    @Override public void showAlreadyFastMessage() { ShowAlreadyFastMessageCommand command = new ShowAlreadyFastMessageCommand(); this.a.a(command).a(this.a.a, command); if (a()) { return; } Iterator it = this.b.iterator(); while (it.hasNext()) { ((IFastCleanView)it.next()).showAlreadyFastMessage(); } this.a.a(command).b(this.a.a, command); }

    public class ShowCleaningCompleteCommand extends b_2 {
        /**
         * freeBytes is stored so a later a(f_2) repeats the call with the same value.
         */
        public final long freeBytes;public ShowCleaningCompleteCommand(long freeBytes) {
            super("showCleaningComplete", d.b.a.l.d.a_2.class);
            this.freeBytes = freeBytes;
        }

        @Override
        public void a(f_2 mvpView) {
            ((IFastCleanView) mvpView).showCleaningComplete(this.freeBytes);
        }
    }

    @Override
    public void showCleaningComplete(long freeBytes) {
        ShowCleaningCompleteCommand command = new ShowCleaningCompleteCommand(freeBytes);
        this.a.a(command).a(this.a.a, command);
        if (a())
            return;
        Iterator it = b.iterator();
        while (it.hasNext())
            ((IFastCleanView)it.next()).showCleaningComplete(freeBytes);
        this.a.a(command).b(this.a.a, command);
    }

    public class StartCleaningAnimationCommand extends b_2 {
        /**
         * Keeps the caller's list itself, so later changes to that list show when the command is
         * applied.
         */
        public final List<Bitmap> icons;public StartCleaningAnimationCommand(List<Bitmap> icons) {
            super("startCleaningAnimation", d.b.a.l.d.a_2.class);
            this.icons = icons;
        }

        @Override
        public void a(f_2 mvpView) {
            ((IFastCleanView) mvpView).startCleaningAnimation(this.icons);
        }
    }

    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        StartCleaningAnimationCommand command = new StartCleaningAnimationCommand(icons);
        this.a.a(command).a(this.a.a, command);
        if (a())
            return;
        Iterator it = b.iterator();
        while(it.hasNext())
            ((IFastCleanView)it.next()).startCleaningAnimation(icons);
        this.a.a(command).b(this.a.a, command);
    }
}
