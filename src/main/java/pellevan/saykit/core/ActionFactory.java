package pellevan.saykit.core;

public abstract class ActionFactory {
    public static final Action create() {
        // Each call builds a new action.
        return new Action();
    }
}
