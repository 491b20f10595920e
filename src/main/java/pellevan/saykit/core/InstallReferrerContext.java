package pellevan.saykit.core;

/**
 * What InstallReferrerCallback reports through.
 */
public interface InstallReferrerContext {
    EventReporter getEventReporter();
}
