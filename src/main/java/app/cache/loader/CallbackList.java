package app.cache.loader;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public abstract class CallbackList<T> {
    public List<Action1<T>> listeners = new ArrayList<>();

    public void notifyListeners(T v) {
        for (Action1<T> listener : new ArrayList<>(listeners)) {
            listener.call(v);
        }
    }
}
