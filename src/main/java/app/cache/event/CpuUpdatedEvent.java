package app.cache.event;

public class CpuUpdatedEvent {}
