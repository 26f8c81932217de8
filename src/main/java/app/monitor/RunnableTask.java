/*
 * Adapts a Runnable to AppHelper.ValueProvider<Void>, so code that takes value providers can run
 * plain actions.
 */
package app.monitor;

public final class RunnableTask implements AppHelper.ValueProvider<Void> {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Hands the runnable to AppHelper.runToVoid and always yields null.
     */
    @Override
    public final Void produce() {
        AppHelper.runToVoid(this.runnable);
        return null;
    }

}
