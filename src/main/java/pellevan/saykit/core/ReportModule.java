/*
 * Static factory that creates a new ReportingLoader from the given reporting context.
 */
package pellevan.saykit.core;

public abstract class ReportModule {
    public static final ReportingLoader create(ReportingContext reportingContext) {
        return new ReportingLoader(reportingContext);
    }
}
