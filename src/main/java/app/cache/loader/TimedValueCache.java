package app.cache.loader;

import app.monitor.AppHelper;

import rx.Subscription;
import rx.functions.Action1;

public abstract class TimedValueCache<T> extends CallbackList<T> {

    public long lastUpdateMillis = 0;
    public long maxAgeMillis = 0;
    public T value;
    public Subscription refreshSubscription;


    public TimedValueCache() {
        maxAgeMillis = getMaxAgeMillis();
    }

    public abstract long getMaxAgeMillis();

    public abstract T compute();

    public abstract void onUpdated();

    public void update(Object v) {
        value = (T) v;
        notifyListeners((T) v);
        listeners.clear();
        lastUpdateMillis = System.currentTimeMillis();
        onUpdated();
    }

    public void request(Action1<T> listener, boolean useCache) {
        T current;

        // a max age of 0 means the cached value never expires
        if (maxAgeMillis == 0) {
            current = value;
        } else if (System.currentTimeMillis() - lastUpdateMillis > maxAgeMillis) {
            current = null;
            value = null;
        } else {
            current = value;
        }
        if (useCache && null != current) {
            listener.call(current);
        } else {
            if (null == refreshSubscription || refreshSubscription.isUnsubscribed()) {
                refreshSubscription = AppHelper.runInBackground(this::compute, this::update);
            }
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

}
