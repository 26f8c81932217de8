package app.cache.event;

public class CacheUpdatedEvent {

}
