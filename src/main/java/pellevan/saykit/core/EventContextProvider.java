/*
 * Supplies the session id source and current date time that EventReporter uses to fill in missing
 * values.
 */
package pellevan.saykit.core;

import pellevan.shared.common.CurrentDateTime;

public interface EventContextProvider {
    SessionIdProvider getSession2();

    CurrentDateTime getCurrentDateTime();
}
