package ru.telratia.cleaner.ui.activity.fastclean;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding of FastCleanActivity, so the list is sized for one.
 */
public class FastCleanActivity$$PresentersBinder extends g_2<FastCleanActivity> {

    @Override
    public List<d.b.a.k.a_2<FastCleanActivity>> a() {
        List<d.b.a.k.a_2<FastCleanActivity>> bindings =
                new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends d.b.a.k.a_2 {

        public PresenterBinding() {
            // The binding names the mPresenter field and creates a new FastCleanPresenter each
            // time it is asked for one.
            super("mPresenter", null, FastCleanPresenter.class);
        }

        @Override
        public void a(Object target, d_2 presenter) {
            ((FastCleanActivity) target).mPresenter = (FastCleanPresenter) presenter;
        }

        @Override
        public d_2 b(Object target) {
            return new FastCleanPresenter();
        }
    }
}
