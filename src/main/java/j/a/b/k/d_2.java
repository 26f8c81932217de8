/*
 * Query with limit and offset, created by its nested builder b_2. Calling a() returns an instance
 * ready for the current thread, with parameters reset to the builder's template.
 */
package j.a.b.k;

public class d_2<T> extends c_2<T> {

    /**
     * Kept so a() can fall back to the builder's per-thread lookup.
     */
    public final b_2<T> f;

    public d_2(b_2<T> builder, j.a.b.a_2<T, ?> dao, String sql, String[] initialValues,
               int limit, int offset) {
        super(dao, sql, initialValues, limit, offset);
        this.f = builder;
    }

    // On the owning thread this query is reset and reused, other threads get their own copy.
    public d_2<T> a() {
        b_2<T> builder = this.f;
        a_2<T> query;
        if (Thread.currentThread() == this.e) {
            String[] initialValues = builder.c;
            // Restores the template into the leading parameter slots before reuse.
            System.arraycopy(initialValues, 0, this.d, 0, initialValues.length);
            query = this;
        } else {
            // Another thread gets the instance the builder keeps or creates for it.
            query = builder.a();
        }
        return (d_2<T>) query;
    }

    /**
     * Builder that stores limit in e and offset in f and passes them to each d_2 it creates.
     */
    public static final class b_2<T> extends j.a.b.k.b_2<T, d_2<T>> {

        public final int e;
        public final int f;

        public b_2(j.a.b.a_2<T, ?> dao, String sql, String[] initialValues, int limit, int offset) {
            super(dao, sql, initialValues);
            this.e = limit;
            this.f = offset;
        }
    }
}
