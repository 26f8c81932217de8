package ru.telratia.cleaner.ui.activity.cacheclean;

import c.b.a.g_2;

import java.util.ArrayList;
import java.util.Iterator;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

public class IJunkCleanView$$State extends c.b.a.m.a_2<IJunkCleanView> implements IJunkCleanView {
    @Override
    public void showAppCleaned(CacheInfo app) {
        IJunkCleanView$$State.ShowAppCleanedCommand showAppCleanedCommand = new IJunkCleanView$$State.ShowAppCleanedCommand(app);
        // The command is passed on before the b() check, so this step happens even when no view is
        // called below.
        a.a(showAppCleanedCommand).a(a.a, showAppCleanedCommand);
        if (b()) {
            return;
        }

        Iterator<IJunkCleanView> it;
        // Every view in b gets the call with the same argument.
        for (it = b.iterator(); it.hasNext(); ) {
            IJunkCleanView $$view = it.next();
            $$view.showAppCleaned(app);
        }

        // Runs only after all views have handled the call. The early return above skips it.
        a.a(showAppCleanedCommand).b(a.a, showAppCleanedCommand);
    }

    @Override
    public void openResult(ArrayList<CacheMeasure> measures) {
        IJunkCleanView$$State.OpenResultCommand openResultCommand = new IJunkCleanView$$State.OpenResultCommand(measures);
        a.a(openResultCommand).a(a.a, openResultCommand);
        if (b()) {
            return;
        }

        Iterator<IJunkCleanView> it;
        for (it = b.iterator(); it.hasNext(); ) {
            IJunkCleanView $$view = it.next();
            $$view.openResult(measures);
        }

        a.a(openResultCommand).b(a.a, openResultCommand);
    }

    /**
     * Replays showAppCleaned on the view it is given. The cast assumes that view is an
     * IJunkCleanView.
     */
    public class ShowAppCleanedCommand extends c.b.a.m.b_2 {
        public final CacheInfo app;

        public ShowAppCleanedCommand(CacheInfo app) {
            super("showAppCleaned", c.b.a.m.d.a_2.class);
            this.app = app;
        }

        @Override
        public void a(g_2 view) {
            ((IJunkCleanView) view).showAppCleaned(app);
        }
    }

    /**
     * Replays openResult with the same list it was built with. The cast assumes the view is an
     * IJunkCleanView.
     */
    public class OpenResultCommand extends c.b.a.m.b_2 {
        public final ArrayList<CacheMeasure> measures;

        public OpenResultCommand(ArrayList<CacheMeasure> measures) {
            super("openResult", c.b.a.m.d.a_2.class);
            this.measures = measures;
        }

        @Override
        public void a(g_2 view) {
            ((IJunkCleanView) view).openResult(measures);
        }
    }
}
