/*
 * Reads the current duration held by ServiceLocator on each call and converts it to whole seconds
 * or milliseconds.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;

public abstract class TimeUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Touching the instance makes sure ServiceLocator is initialized with this class.
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
    }

    public static int getElapsedSeconds() {
        // Narrowing to int keeps only the low 32 bits of the whole-second count.
        return (int) DurationInterop.inWholeSeconds(ServiceLocator.getCurrentDuration().getValue().getValue_UwyO8pc());
    }

    public static long getElapsedMillis() {
        return DurationInterop.inWholeMilliseconds(ServiceLocator.getCurrentDuration().getValue().getValue_UwyO8pc());
    }
}
