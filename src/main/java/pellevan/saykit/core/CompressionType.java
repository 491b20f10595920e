package pellevan.saykit.core;

/**
 * Ids start at 1, not 0, and are fixed per constant.
 */
public enum CompressionType {
    GZIP(1),
    Brotli(2);
    
    /**
     * The type for a chunk's id, or null for an id that names none.
     */
    public static CompressionType create(int type) {
        for (CompressionType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

    final int type;

    private CompressionType(int type) {
        this.type = type;
    }
}
