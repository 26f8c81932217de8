package ru.telratia.cleaner.ui.activity.lock;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of LockActivity; there is exactly one, so the list is sized 1.
 */
public class LockActivity$$PresentersBinder extends g_2<ru.telratia.cleaner.ui.activity.lock.LockActivity>
{
    @Override
    public List<d.b.a.k.a_2<ru.telratia.cleaner.ui.activity.lock.LockActivity>> a()
    {
        ArrayList<d.b.a.k.a_2<ru.telratia.cleaner.ui.activity.lock.LockActivity>> binders = new ArrayList<d.b.a.k.a_2<ru.telratia.cleaner.ui.activity.lock.LockActivity>>(1);

        binders.add(new LockPresenterBinding());

        return binders;
    }

    public class LockPresenterBinding extends d.b.a.k.a_2 {
        public LockPresenterBinding()
        {
            super("mLockPresenter", null, ru.telratia.cleaner.ui.activity.lock.LockPresenter.class);
        }

        /**
         * Stores the presenter into the activity field; the casts assume a LockActivity target and
         * a LockPresenter.
         */
        @Override
        public void a(Object target, d_2 presenter)
        {
            ((ru.telratia.cleaner.ui.activity.lock.LockActivity)target).mLockPresenter = (ru.telratia.cleaner.ui.activity.lock.LockPresenter)presenter;
        }

        @Override
        public d_2 b(Object target)
        {
            // Each call builds a new LockPresenter, whose constructor registers the battery
            // receiver.
            return new ru.telratia.cleaner.ui.activity.lock.LockPresenter();
        }
    }

}
