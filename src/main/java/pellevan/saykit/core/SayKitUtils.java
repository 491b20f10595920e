package pellevan.saykit.core;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import pellevan.saykit.SayKitLanguage;

public final class SayKitUtils {
    SayKitUtils() {
    }

    public static SayKitLanguage getLanguage() {
        return PremiumManager.INSTANCE.getOverriddenSystemLanguage();
    }

    // Returns the stored playing time as a kotlin Duration in its raw long form
    public static long getPlayingTime() {
        int playingSeconds = PreferenceStore.INSTANCE.getInt("SAYKIT_PLAYING_TIME");
        // Duration is a Kotlin inline class, so Java receives it as a long. That long is not a
        // plain second count, so callers must convert it back through Kotlin's Duration.
        return DurationKt.toDuration(playingSeconds, DurationUnit.SECONDS);
    }
}
