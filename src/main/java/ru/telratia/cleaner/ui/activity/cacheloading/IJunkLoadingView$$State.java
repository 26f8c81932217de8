/*
 * Records IJunkLoadingView calls so Moxy can pass them to views, including views that attach
 * later. Each interface method builds a ViewCommand subclass that holds its arguments, and that
 * subclass's apply repeats the call on a given view. All nine actions use AddToEndStrategy, which
 * in Moxy appends every command to the queue without removing older ones. Repeated calls therefore
 * pile up, and a view that attaches later gets them replayed in order.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

/**
 * Each view method follows the same steps. It wraps the arguments in an action, passes it to
 * commands, and returns if hasNotView() is true. Else it calls every view, then passes the same
 * action to commands again. Keep this order when adding a method.
 */
public class IJunkLoadingView$$State extends MvpViewState<IJunkLoadingView> implements IJunkLoadingView {
   @Override
   public void openCleanActivity() {
      // With no arguments, every queued copy replays the same way. A view attached after two calls
      // would run openCleanActivity twice.
      OpenCleanActivityAction command = new OpenCleanActivityAction();
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      // This hand-off comes before the hasNotView() check, so it happens even with no view called.
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      // Each attached view gets the call once; with no view attached, the method has already
      // returned after queuing the command.
      for (IJunkLoadingView view : views) {
         view.openCleanActivity();
      }
      // viewCommands is read again instead of reusing the local, so the after hand-off goes to
      // whatever the field holds once the views have run.
      commands = viewCommands;
      // This is reached only after every attached view has been called with the same arguments.
      commands.afterApply(command);
   }

   @Override
   public void openResult(ArrayList<CacheMeasure> measures) {
      // The list is kept by reference, not copied, so changes the caller makes to measures later
      // also appear when the command is replayed.
      OpenResultAction command = new OpenResultAction(measures);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.openResult(measures);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void setCleanVisiblility(boolean visible) {
      // Every visibility change stays queued. A view attached later replays them in order, so the
      // last call decides what it ends up showing.
      SetCleanVisibilityAction command = new SetCleanVisibilityAction(visible);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.setCleanVisiblility(visible);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void setLoadingPercent(int percent) {
      // Each update becomes its own command. For example, ten updates from 10 to 100 mean ten
      // replays for a view attached later, ending at 100.
      SetLoadingPercentAction command = new SetLoadingPercentAction(percent);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.setLoadingPercent(percent);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void showAppCleaned(CacheInfo info) {
      ShowAppCleanedAction command = new ShowAppCleanedAction(info);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.showAppCleaned(info);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void showApps(List<CacheInfo> apps, List<CacheInfo> otherApps) {
      // Both lists are kept by reference, so a replay shows their contents as they are when it
      // runs.
      ShowAppsAction command = new ShowAppsAction(apps, otherApps);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.showApps(apps, otherApps);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void showNoClearCachePermission() {
      ShowNoClearCachePermissionAction command = new ShowNoClearCachePermissionAction();
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.showNoClearCachePermission();
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void showResult(int systemBytes, int baseBytes, int installedBytes, long freedBytes) {
      // The three int sizes and the long total are stored exactly as given, with no conversion.
      ShowResultAction command = new ShowResultAction(systemBytes, baseBytes, installedBytes, freedBytes);
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.showResult(systemBytes, baseBytes, installedBytes, freedBytes);
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   @Override
   public void startLoagingAnimation() {
      StartLoadingAnimationAction command = new StartLoadingAnimationAction();
      ViewCommands<IJunkLoadingView> commands = viewCommands;
      commands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (IJunkLoadingView view : views) {
         view.startLoagingAnimation();
      }
      commands = viewCommands;
      commands.afterApply(command);
   }

   /**
    * Holds measures so apply can repeat openResult with the same list on any view it is given.
    */
   public class OpenResultAction extends ViewCommand {
      public final ArrayList<CacheMeasure> measures;

      public OpenResultAction(ArrayList<CacheMeasure> measures) {
         // The first argument is the command's tag, matching the interface method name. The second
         // is the strategy class that places the command in the queue.
         super("openResult", AddToEndStrategy.class);
         this.measures = measures;
      }

      /**
       * The view is cast to IJunkLoadingView, so passing a view of another type throws
       * ClassCastException.
       */
      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).openResult(this.measures);
      }
   }

   public class OpenCleanActivityAction extends ViewCommand {
      public OpenCleanActivityAction() {
         super("openCleanActivity", AddToEndStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).openCleanActivity();
      }
   }

   /**
    * Holds a single flag and replays setCleanVisiblility with it.
    */
   public class SetCleanVisibilityAction extends ViewCommand {
      public final boolean visible;

      public SetCleanVisibilityAction(boolean visible) {
         super("setCleanVisiblility", AddToEndStrategy.class);
         this.visible = visible;
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).setCleanVisiblility(this.visible);
      }
   }

   /**
    * Holds the percent exactly as passed, with no range check.
    */
   public class SetLoadingPercentAction extends ViewCommand {
      public final int percent;

      public SetLoadingPercentAction(int percent) {
         super("setLoadingPercent", AddToEndStrategy.class);
         this.percent = percent;
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).setLoadingPercent(this.percent);
      }
   }

   /**
    * Holds one CacheInfo reference for replaying showAppCleaned.
    */
   public class ShowAppCleanedAction extends ViewCommand {
      public final CacheInfo info;

      public ShowAppCleanedAction(CacheInfo info) {
         super("showAppCleaned", AddToEndStrategy.class);
         this.info = info;
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).showAppCleaned(this.info);
      }
   }

   public class ShowAppsAction extends ViewCommand {
      public final List<CacheInfo> apps;
      public final List<CacheInfo> otherApps;

      public ShowAppsAction(List<CacheInfo> apps, List<CacheInfo> otherApps) {
         super("showApps", AddToEndStrategy.class);
         this.apps = apps;
         this.otherApps = otherApps;
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).showApps(this.apps, this.otherApps);
      }
   }

   /**
    * Has no fields, like OpenCleanActivityAction, so every replay is identical.
    */
   public class ShowNoClearCachePermissionAction extends ViewCommand {
      public ShowNoClearCachePermissionAction() {
         super("showNoClearCachePermission", AddToEndStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).showNoClearCachePermission();
      }
   }

   /**
    * Holds the system, base and installed sizes as ints and the freed total as a long, matching
    * showResult's parameters.
    */
   public class ShowResultAction extends ViewCommand {
      public final int systemBytes;
      public final int baseBytes;
      public final int installedBytes;
      public final long freedBytes;

      public ShowResultAction(int systemBytes, int baseBytes, int installedBytes, long freedBytes) {
         super("showResult", AddToEndStrategy.class);
         this.systemBytes = systemBytes;
         this.baseBytes = baseBytes;
         this.installedBytes = installedBytes;
         this.freedBytes = freedBytes;
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).showResult(this.systemBytes, this.baseBytes, this.installedBytes, this.freedBytes);
      }
   }

   public class StartLoadingAnimationAction extends ViewCommand {
      public StartLoadingAnimationAction() {
         // The tag keeps the interface's spelling, startLoagingAnimation, so it matches the method
         // that apply calls.
         super("startLoagingAnimation", AddToEndStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((IJunkLoadingView) view).startLoagingAnimation();
      }
   }
}
