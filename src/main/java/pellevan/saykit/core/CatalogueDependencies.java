/*
 * Lists what catalogue code needs: app info, the catalogue facade, date formatting, analytics,
 * memory info, the language store and the session.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;
import pellevan.shared.common.DateTimeFormatter;

public interface CatalogueDependencies {
    AppInfo getAppInfo();

    CatalogueFacade getCatalogueFacade();

    DateTimeFormatter getDateTimeFormatter();

    EventReporter getAnalyticsTracker();

    RamInfo getMemoryInfo();

    LanguageController getStore();

    SessionStub getSession();
}
