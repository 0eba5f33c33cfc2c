package events;

/** An event's parameters. */
public interface EventPayload {
}
