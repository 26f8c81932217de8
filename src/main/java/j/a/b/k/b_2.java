/*
 * Hands each thread its own query object, keyed by thread id in a map of weak references so
 * queries no longer held elsewhere can be collected. The map itself is the lock for every access.
 * The parameter array c is the template: a new query gets a clone, and a reused one has the
 * template copied back over its parameters.
 */
package j.a.b.k;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class b_2<T, Q extends a_2<T>> {

    public final j.a.b.a_2<T, ?> b;
    public final String a;
    public final String[] c;
    /**
     * Thread id to weak query; entries whose query was collected are purged by b.
     */
    public final Map<Long, WeakReference<Q>> d;

    public b_2(j.a.b.a_2<T, ?> dao, String sql, String[] params) {
        this.b = dao;
        this.a = sql;
        this.c = params;
        this.d = new HashMap<>();
    }

    // Returns the query kept for the calling thread, creating it when there is none yet.
    public Q a() {
        long threadId = Thread.currentThread().getId();
        synchronized (d) {
            WeakReference<Q> reference = d.get(threadId);
            Q query = reference != null ? reference.get() : null;
            if (query == null) {
                // Purging only when a new query must be made keeps the map from filling with
                // entries for finished threads.
                b();
                // Casts itself to the d_2 builder to read limit and offset, so any other subclass
                // would throw ClassCastException here.
                d_2.b_2<T> builder = (d_2.b_2<T>) this;
                query = (Q) new d_2<T>(builder, builder.b, builder.a,
                        builder.c.clone(), builder.e, builder.f);
                d.put(threadId, new WeakReference<>(query));
            } else {
                // Undoes changes since the last call, e.g. template {"5"} over parameters changed
                // to {"9"} gives back {"5"}; only the first c.length slots are written.
                System.arraycopy(c, 0, query.d, 0, c.length);
            }
            return query;
        }
    }

    // Drops entries whose queries were already collected.
    public void b() {
        // Locking again when called from a is fine because Java monitors are reentrant.
        synchronized (d) {
            Iterator<java.util.Map.Entry<Long, WeakReference<Q>>> iterator = d.entrySet().iterator();
            while (iterator.hasNext()) {
                java.util.Map.Entry<Long, WeakReference<Q>> entry = iterator.next();
                WeakReference<Q> weakReference = entry.getValue();
                if (weakReference.get() == null) {
                    iterator.remove();
                }
            }
        }
    }
}
