/*
 * Maps each SayKitLanguage constant's ordinal to a fixed case number from 1 to 13, for switches
 * that branch on the language. Ordinals not listed stay 0, which matches no case. Each entry is
 * wrapped in a NoSuchFieldError catch, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialization.
 */
package pellevan.saykit.core;

import pellevan.saykit.SayKitLanguage;

/**
 * Ordinal lookup table for switches over SayKitLanguage
 */
public abstract class LanguageSwitchMap {
    public static final int[] $SwitchMap$pellevan$saykit$SayKitLanguage;

    static {
        // Sized from values().length, so every ordinal of the enum as loaded is a valid index.
        int[] map = new int[SayKitLanguage.values().length];
        try {
            map[SayKitLanguage.Arabic.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Chinese.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.English.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.French.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.German.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Hindi.ordinal()] = 6;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Italian.ordinal()] = 7;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Japanese.ordinal()] = 8;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Korean.ordinal()] = 9;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Portuguese.ordinal()] = 10;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Russian.ordinal()] = 11;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Spanish.ordinal()] = 12;
        } catch (NoSuchFieldError e) { }
        try {
            map[SayKitLanguage.Ukrainian.ordinal()] = 13;
        } catch (NoSuchFieldError e) { }
        // Assigned only after all entries are filled, so the public field never holds a partly
        // built table.
        $SwitchMap$pellevan$saykit$SayKitLanguage = map;
    }
}
