package by.pellevan;

/**
 * The kind an event is queued as. Every event is of the one kind so far; all go the same way.
 */
public enum EventKind {
    /**
     * The only kind there is; addEvent takes a kind but queues every event alike.
     */
    DEFAULT
}
