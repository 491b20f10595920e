/*
 * Mutable holder for a config result: an error text that starts empty, and success, reloadConfig
 * and retry counters that start at zero.
 */
package pellevan.saykit.core;

public final class ConfigValues {

    private String error = "";

    private int success;

    private int reloadConfig;

    private int retry;

    public final String getError() {
        return this.error;
    }

    public final int getReloadConfig() {
        return this.reloadConfig;
    }

    public final int getRetry() {
        return this.retry;
    }

    public final int getSuccess() {
        return this.success;
    }

    /**
     * Accepts null, in which case getError no longer returns the empty default.
     */
    public final void setError(String error) {
        this.error = error;
    }

    public final void setReloadConfig(int reloadConfig) {
        this.reloadConfig = reloadConfig;
    }

    public final void setRetry(int retry) {
        this.retry = retry;
    }

    public final void setSuccess(int success) {
        this.success = success;
    }
}
