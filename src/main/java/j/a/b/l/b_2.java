package j.a.b.l;

import rx.Scheduler;

/**
 * Subclass of a_2 taking a dao and optional Scheduler; without one it passes null upward.
 */
public class b_2<T, K> extends a_2 {

    public b_2(j.a.b.a_2<T, K> dao) {
        super(null);
    }

    public b_2(j.a.b.a_2<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
