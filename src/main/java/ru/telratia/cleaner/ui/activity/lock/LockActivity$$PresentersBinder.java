/*
 * Tells the presenter framework how LockActivity gets its presenter, through one field binding
 * tagged mLockPresenter that creates a LockPresenter and writes it into the activity's public
 * field.
 */
package ru.telratia.cleaner.ui.activity.lock;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LockActivity$$PresentersBinder extends PresenterBinder<ru.telratia.cleaner.ui.activity.lock.LockActivity>
{
    @Override
    public List<PresenterField<? super ru.telratia.cleaner.ui.activity.lock.LockActivity>> getPresenterFields()
    {
        ArrayList<PresenterField<? super ru.telratia.cleaner.ui.activity.lock.LockActivity>> binders = new ArrayList<PresenterField<? super ru.telratia.cleaner.ui.activity.lock.LockActivity>>(1);

        binders.add(new LockPresenterBinding());

        return binders;
    }

    public class LockPresenterBinding extends PresenterField {
        public LockPresenterBinding()
        {
            super("mLockPresenter", null, ru.telratia.cleaner.ui.activity.lock.LockPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter)
        {
            ((ru.telratia.cleaner.ui.activity.lock.LockActivity)target).mLockPresenter = (ru.telratia.cleaner.ui.activity.lock.LockPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target)
        {
            // Each call builds a fresh LockPresenter, whose constructor registers its battery
            // receiver on the application.
            return new ru.telratia.cleaner.ui.activity.lock.LockPresenter();
        }
    }

}
