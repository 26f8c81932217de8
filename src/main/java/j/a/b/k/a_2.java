/*
 * Query base holding the dao, SQL string, parameter array and creating thread; d_2 reuses an
 * instance directly only on that thread.
 */
package j.a.b.k;

public abstract class a_2<T> {

    public final j.a.b.a_2<T, ?> a;
    public final j.a.b.e_2<T> b;
    public final String c;
    public final String[] d;
    /**
     * Captured at construction; d_2 compares the current thread against it before reusing this
     * object.
     */
    public final Thread e;

    public a_2(j.a.b.a_2<T, ?> dao, String sql, String[] params) {
        this.a = dao;
        this.b = new j.a.b.e_2<>(dao);
        this.c = sql;
        this.d = params;
        this.e = Thread.currentThread();
    }
}
