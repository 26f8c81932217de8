package ru.telratia.cleaner.ui.activity.cacheloading;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

/**
 * Each view method follows the same steps. It wraps the arguments in an action, passes it to
 * commands, and returns if a() is true. Otherwise it calls every view in b, then passes the same
 * action to commands again. Keep this order when adding a method.
 */
public class IJunkLoadingView$$State extends d.b.a.l.a_2<IJunkLoadingView> implements IJunkLoadingView {
   @Override
   public void openCleanActivity() {
      OpenCleanActivityAction command = new OpenCleanActivityAction();
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      // This hand-off comes before the a() check, so it happens even when no view is called.
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.openCleanActivity();
      }
      commands = a;
      // This is reached only after every view in b has been called with the same arguments.
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void openResult(ArrayList<CacheMeasure> measures) {
      OpenResultAction command = new OpenResultAction(measures);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.openResult(measures);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void setCleanVisiblility(boolean visible) {
      SetCleanVisibilityAction command = new SetCleanVisibilityAction(visible);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.setCleanVisiblility(visible);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void setLoadingPercent(int percent) {
      SetLoadingPercentAction command = new SetLoadingPercentAction(percent);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.setLoadingPercent(percent);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void showAppCleaned(CacheInfo info) {
      ShowAppCleanedAction command = new ShowAppCleanedAction(info);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.showAppCleaned(info);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void showApps(List<CacheInfo> apps, List<CacheInfo> otherApps) {
      // Both lists are stored by reference, so later changes to them are visible when the action's
      // a(view) runs.
      ShowAppsAction command = new ShowAppsAction(apps, otherApps);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.showApps(apps, otherApps);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void showNoClearCachePermission() {
      ShowNoClearCachePermissionAction command = new ShowNoClearCachePermissionAction();
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.showNoClearCachePermission();
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void showResult(int systemBytes, int baseBytes, int installedBytes, long freedBytes) {
      ShowResultAction command = new ShowResultAction(systemBytes, baseBytes, installedBytes, freedBytes);
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.showResult(systemBytes, baseBytes, installedBytes, freedBytes);
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   @Override
   public void startLoagingAnimation() {
      StartLoadingAnimationAction command = new StartLoadingAnimationAction();
      d.b.a.l.c_2<IJunkLoadingView> commands = a;
      commands.a(command).a(commands.a, command);
      if (a()) {
         return;
      }
      for (IJunkLoadingView view : b) {
         view.startLoagingAnimation();
      }
      commands = a;
      commands.a(command).b(commands.a, command);
   }

   /**
    * The string given to super must be the interface method name exactly as spelled there. Every
    * action pairs it with the same d.b.a.l.d.a_2 class. measures is kept by reference and handed
    * unchanged to openResult.
    */
   public class OpenResultAction extends d.b.a.l.b_2 {
      public final ArrayList<CacheMeasure> measures;

      public OpenResultAction(ArrayList<CacheMeasure> measures) {
         super("openResult", d.b.a.l.d.a_2.class);
         this.measures = measures;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).openResult(this.measures);
      }
   }

   public class OpenCleanActivityAction extends d.b.a.l.b_2 {
      public OpenCleanActivityAction() {
         super("openCleanActivity", d.b.a.l.d.a_2.class);
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).openCleanActivity();
      }
   }

   /**
    * The name repeats the interface spelling, setCleanVisiblility, exactly.
    */
   public class SetCleanVisibilityAction extends d.b.a.l.b_2 {
      public final boolean visible;

      public SetCleanVisibilityAction(boolean visible) {
         super("setCleanVisiblility", d.b.a.l.d.a_2.class);
         this.visible = visible;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).setCleanVisiblility(this.visible);
      }
   }

   public class SetLoadingPercentAction extends d.b.a.l.b_2 {
      public final int percent;

      public SetLoadingPercentAction(int percent) {
         super("setLoadingPercent", d.b.a.l.d.a_2.class);
         this.percent = percent;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).setLoadingPercent(this.percent);
      }
   }

   public class ShowAppCleanedAction extends d.b.a.l.b_2 {
      public final CacheInfo info;

      public ShowAppCleanedAction(CacheInfo info) {
         super("showAppCleaned", d.b.a.l.d.a_2.class);
         this.info = info;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).showAppCleaned(this.info);
      }
   }

   public class ShowAppsAction extends d.b.a.l.b_2 {
      public final List<CacheInfo> apps;
      public final List<CacheInfo> otherApps;

      public ShowAppsAction(List<CacheInfo> apps, List<CacheInfo> otherApps) {
         super("showApps", d.b.a.l.d.a_2.class);
         this.apps = apps;
         this.otherApps = otherApps;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).showApps(this.apps, this.otherApps);
      }
   }

   public class ShowNoClearCachePermissionAction extends d.b.a.l.b_2 {
      public ShowNoClearCachePermissionAction() {
         super("showNoClearCachePermission", d.b.a.l.d.a_2.class);
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).showNoClearCachePermission();
      }
   }

   /**
    * The three per-type counts are ints and freedBytes is a long, in showResult's parameter order.
    */
   public class ShowResultAction extends d.b.a.l.b_2 {
      public final int systemBytes;
      public final int baseBytes;
      public final int installedBytes;
      public final long freedBytes;

      public ShowResultAction(int systemBytes, int baseBytes, int installedBytes, long freedBytes) {
         super("showResult", d.b.a.l.d.a_2.class);
         this.systemBytes = systemBytes;
         this.baseBytes = baseBytes;
         this.installedBytes = installedBytes;
         this.freedBytes = freedBytes;
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).showResult(this.systemBytes, this.baseBytes, this.installedBytes, this.freedBytes);
      }
   }

   /**
    * The name repeats the interface spelling, startLoagingAnimation, exactly.
    */
   public class StartLoadingAnimationAction extends d.b.a.l.b_2 {
      public StartLoadingAnimationAction() {
         super("startLoagingAnimation", d.b.a.l.d.a_2.class);
      }

      @Override
      public void a(d.b.a.f_2 view) {
         ((IJunkLoadingView) view).startLoagingAnimation();
      }
   }
}
