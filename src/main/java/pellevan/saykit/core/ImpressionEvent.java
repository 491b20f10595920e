package pellevan.saykit.core;

/**
 * Marker interface implemented by SingleTimestamp and TimestampPair.
 */
public interface ImpressionEvent {
}
