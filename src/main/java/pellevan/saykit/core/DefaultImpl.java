package pellevan.saykit.core;

/**
 * Implements PlatformService with no members of its own.
 */
public final class DefaultImpl implements PlatformService {
}
