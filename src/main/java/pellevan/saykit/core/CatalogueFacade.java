/*
 * Forwards catalogue setup and display to the static CatalogueManager. It asks the wrapped
 * AdContextProvider for the Context on each call, so no Context is kept here.
 */
package pellevan.saykit.core;

import android.content.Context;

import pellevan.shared.platform.CatalogueManager;

public final class CatalogueFacade implements AdContextProvider {

    private final AdContextProvider delegate;

    CatalogueFacade(AdContextProvider adContextProvider) {
        this.delegate = adContextProvider;
    }

    public final void initCatalogue(String key, boolean flag) {
        CatalogueManager.init(this.delegate.getContext(), key, flag);
    }

    /**
     * Static and independent of any delegate, so the callback is registered on CatalogueManager
     * globally rather than per facade.
     */
    public static void setEventCallback(CatalogueManager.EventCallback eventCallback) {
        CatalogueManager.setEventCallback(eventCallback);
    }

    public static void setShownCallback(CatalogueManager.ShownCallback shownCallback) {
        CatalogueManager.setShownCallback(shownCallback);
    }

    public final void showCatalogue(String key, String params) {
        CatalogueManager.show(this.delegate.getContext(), key, params);
    }

    @Override // pellevan.saykit.core.AdContextProvider
    public final Context getContext() {
        return this.delegate.getContext();
    }
}
