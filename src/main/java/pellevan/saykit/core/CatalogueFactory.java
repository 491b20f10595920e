/*
 * Static factory that builds a new CatalogueFacade around the given context provider.
 */
package pellevan.saykit.core;

public abstract class CatalogueFactory {
    public static final CatalogueFacade create(AdContextProvider adContextProvider) {
        return new CatalogueFacade(adContextProvider);
    }
}
