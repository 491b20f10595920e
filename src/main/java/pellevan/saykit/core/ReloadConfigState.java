/*
 * Mutable holder for a single reloadConfig integer that starts at zero.
 */
package pellevan.saykit.core;

public final class ReloadConfigState {

    private int reloadConfig;

    public final int getReloadConfig() {
        return this.reloadConfig;
    }

    public final void setReloadConfig(int reloadConfig) {
        this.reloadConfig = reloadConfig;
    }
}
