/*
 * Takes any event object through a single callback method.
 */
package events;

/** Receives events. */
public interface EventHandler {
    void handleEvent(Object event);
}
