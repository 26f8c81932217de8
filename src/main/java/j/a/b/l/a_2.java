/*
 * Base with two constructors, one taking an rx Scheduler; neither stores anything.
 */
package j.a.b.l;

import rx.Scheduler;

public class a_2 {

    public a_2() {
    }

    public a_2(Scheduler scheduler) {
    }
}
