package pellevan.saykit.core;

/**
 * Static entry point to the package-private RamInfo constructor.
 */
public abstract class RamInfoFactory {
    public static final RamInfo create(SystemInfoSource provider) {
        return new RamInfo(provider);
    }
}
