package app.cache.event;

public class BatteryUpdatedEvent {}
