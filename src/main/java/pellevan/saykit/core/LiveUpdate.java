package pellevan.saykit.core;

/**
 * Marker interface of the updates the live updates interactor sends on its eventFlow.
 */
public interface LiveUpdate {
}
