package pellevan.saykit.core;

/**
 * Holds no state. Instances come from PlaceholderFactory.create.
 */
public final class FileSystemAccess {
    FileSystemAccess() {}
}
