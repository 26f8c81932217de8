package ru.telratia.cleaner.ui.activity.lock;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

/**
 * Gives each LockPresenter a new ILockView$$State to pass its view calls through.
 */
public class LockPresenter$$ViewStateProvider extends j_2 {

	@Override
	public a_2<? extends f_2> a() {
		return new ru.telratia.cleaner.ui.activity.lock.ILockView$$State();
	}
}
