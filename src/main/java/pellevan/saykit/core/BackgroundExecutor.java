package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a crash handler for every uncaught exception, on the thread that threw it, before the
 * handler installed earlier, which still ends the process as before.
 */
public final class BackgroundExecutor {
    BackgroundExecutor() {
    }

    public final void execute(Function1<? super Throwable, Unit> handler) {
        // Captured before it is replaced, so calling execute twice runs both handlers, the newest
        // first, and then the original one.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            handler.invoke(error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
