/*
 * Opens three named SharedPreferences files through the wrapped context: the package's default
 * file, a fixed "SayKit" file and a per-package player file. Each call asks the Context again.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider implements ContextHolder {
    public final SharedPreferences getDefaultPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. For package com.example.game, the file name is
        // com.example.game_preferences.
        return getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", 0);
    }

    public final SharedPreferences getSayKitPreferences() {
        return getContext().getSharedPreferences("SayKit", 0);
    }

    public final SharedPreferences getPlayerPreferences() {
        return getContext().getSharedPreferences(getContext().getPackageName() + ".v2.playerprefs", 0);
    }

    private final ContextHolder source;

    PreferencesProvider(ContextHolder contextHolder) {
        this.source = contextHolder;
    }

    @Override
    public Context getContext() {
        return this.source.getContext();
    }
}
