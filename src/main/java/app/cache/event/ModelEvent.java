package app.cache.event;

public class ModelEvent {

}
