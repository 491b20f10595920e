package pellevan.saykit.core;

/**
 * Each mode has a fixed int id, from 0 to 4, that does not rely on declaration order.
 */
public enum ScreenOverlayMode {
    Disabled(0),
    Custom(1),
    Splash(2),
    TimerTop(3),
    TimerBottom(4);
    
    /**
     * The mode for an id, or null for an id that names none.
     */
    public static ScreenOverlayMode create(int id) {
        for (ScreenOverlayMode value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

    final int id;

    private ScreenOverlayMode(int id) {
        this.id = id;
    }
}
