package j.a.b.l;

import rx.Scheduler;

/**
 * Subclass of a_2 taking a session and optional Scheduler, which goes to the parent.
 */
public class c_2 extends a_2 {

    public c_2(j.a.b.c_2 session) {
    }

    public c_2(j.a.b.c_2 session, Scheduler scheduler) {
        super(scheduler);
    }
}
