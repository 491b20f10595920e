package pellevan.saykit.core;

/**
 * Ids start at 1, not 0, and are fixed per constant.
 */
public enum CompressionType {
    GZIP(1),
    Brotli(2);
    
    public static final CompressionTypeCompanion Companion = new CompressionTypeCompanion(null);

    final int type;

    private CompressionType(int type) {
        this.type = type;
    }
}
