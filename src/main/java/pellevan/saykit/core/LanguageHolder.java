package pellevan.saykit.core;

import pellevan.saykit.SayKitLanguage;

/**
 * Gives the language the SDK's texts and reports are in.
 */
public interface LanguageHolder {
    SayKitLanguage getLanguage();
}
