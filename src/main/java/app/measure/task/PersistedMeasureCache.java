package app.measure.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.cache.loader.TimedValueCache;
import app.monitor.AppHelper;
import app.monitor.RunnableTask;

import rx.functions.Action1;

public abstract class PersistedMeasureCache<T extends Serializable> extends TimedValueCache<T> {


    public abstract boolean isCompleted(T value);

    public abstract void notifyChanged();

    public abstract long getTimestamp(T value);

    public abstract void save(T value);

    public abstract long getValidityMillis();

    public abstract void prepare(Object args);

    public abstract T merge(T data, T computed);

    @Override
    public void request(Action1<T> listener, boolean useCache) {
        // A caller that asks for a fresh value gets one, even while the stored value is valid.
        if (useCache && isValid()) {
            listener.call(value);
        } else {
            super.request(listener, useCache);
        }
    }

    @Override
    public void onUpdated() {
        save(value);
    }

    public boolean isValid() {
        return null != value
                && isCompleted(value)
                && (System.currentTimeMillis() - getTimestamp(value)) < getValidityMillis();
    }

    // blocks until a fresh value has been merged; returns the previous and the merged value
    public ArrayList<T> fetchSync(Object args) {
        // Without an earlier value, a fresh measurement stands for the state before the clean.
        final T data = value != null ? value : compute();
        ArrayList<T> output = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        Runnable prepare = () -> prepare(args);
        Runnable fetch = () -> request(result -> {
            value = merge(data, result);
            save(result);
            output.add(data);
            output.add(value);
            save(value);
            latch.countDown();
        }, false);
        AppHelper.runInBackground(new RunnableTask(prepare), done -> {
            AppHelper.runIfPresent(fetch, done);
        });
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }
        notifyChanged();
        return output;
    }
}
