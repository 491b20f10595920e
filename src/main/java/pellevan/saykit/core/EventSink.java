/*
 * Empty marker interface; EventQueue casts its sink to EventSender in order to send.
 */
package pellevan.saykit.core;

public interface EventSink {
}
