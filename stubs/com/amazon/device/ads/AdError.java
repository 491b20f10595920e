// Stand-in for Amazon Publisher Services' AdError (not served by any registry here).
package com.amazon.device.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
