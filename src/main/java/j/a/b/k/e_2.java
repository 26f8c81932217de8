/*
 * Has no fields; its constructor takes a dao argument and stores nothing.
 */
package j.a.b.k;

import java.util.ArrayList;

public class e_2<T> {

    public e_2(j.a.b.a_2<T, ?> dao) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
