package pellevan.saykit.core;

/**
 * Groups the components a session depends on.
 */
public interface SessionComponents {
    PingUrlBuilder getAdManager();

    GsonSerializer getSessionManager();

    FileSystemAccess getPurchases();

    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();

    SayKitDirectory getAdSource();

    NoopEventSink getAttribution();
}
