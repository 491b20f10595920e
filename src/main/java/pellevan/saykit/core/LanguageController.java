package pellevan.saykit.core;

/**
 * Gives the ISO code of the current language, as the catalogue requests send it.
 */
public interface LanguageController {
    String getLanguageCode();
}
