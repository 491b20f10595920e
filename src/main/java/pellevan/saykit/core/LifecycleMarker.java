package pellevan.saykit.core;

public interface LifecycleMarker {
}
