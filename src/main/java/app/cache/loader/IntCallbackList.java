package app.cache.loader;

public class IntCallbackList extends CallbackList<Void> {

    public int number = 0;

    public IntCallbackList(int number) {
        this.number = number;
    }
}
