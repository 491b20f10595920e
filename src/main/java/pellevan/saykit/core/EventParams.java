package pellevan.saykit.core;

import android.os.Bundle;

/**
 * Parameters of a Firebase event, handed over as the Bundle Firebase takes.
 */
public final class EventParams {
    private final Bundle bundle = new Bundle();

    public final Bundle toBundle() {
        // Returns the live Bundle, not a copy, so changes to it change these params.
        return this.bundle;
    }
}
