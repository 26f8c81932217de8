/*
 * An event class with no fields, so instances carry no data.
 */
package app.cache.event;

public class RamUpdatedEvent {

}
