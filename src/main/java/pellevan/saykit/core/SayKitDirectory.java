/*
 * Gives the kit a "SayKit" folder inside the app's files directory, created when an instance is
 * built, and passes through the Context it gets from a ContextSource.
 */
package pellevan.saykit.core;

import android.content.Context;

import java.io.File;

public final class SayKitDirectory implements ContextSource {
    private final ContextSource contextProvider;
    private final File directory;

    SayKitDirectory(ContextSource contextProvider) {
        // This must be assigned before the next line, because getContext() reads contextProvider.
        this.contextProvider = contextProvider;
        this.directory = new File(getContext().getFilesDir(), "SayKit");
        // mkdirs also creates any missing parent folders and does nothing if the folder already
        // exists. Its boolean result is not checked.
        getDirectory().mkdirs();
    }

    public final File getDirectory() {
        return this.directory;
    }

    @Override
    public final Context getContext() {
        return this.contextProvider.getContext();
    }
}
