package pellevan.saykit.core;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Holds no state. Instances come from PlaceholderFactory.create.
 */
public final class FileSystemAccess {
    FileSystemAccess() {}

    /**
     * Replaces the whole file; the caller catches and reports failures.
     */
    public final void writeToFile(File file, String text) throws IOException {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /**
     * Throws for a missing file, which the caller reads as "nothing stored".
     */
    public final String readFromFile(File file) throws IOException {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
