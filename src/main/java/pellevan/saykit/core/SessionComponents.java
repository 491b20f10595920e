/*
 * Groups eight getters whose implementer supplies every listed collaborator; the interface
 * declares no behaviour of its own.
 */
package pellevan.saykit.core;

public interface SessionComponents {
    PingUrlBuilder getPingUrlBuilder();

    GsonSerializer getGsonSerializer();

    FileSystemAccess getFileSystemAccess();

    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();

    SayKitDirectory getSayKitDirectory();

    NoopEventSink getNoopEventSink();
}
