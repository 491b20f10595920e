/*
 * Returns ReportFactory.create() output each time it is invoked, typed as Any.
 */
package pellevan.saykit.core

internal object TrackingProviderLambda : () -> Any {
    override fun invoke(): Any = ReportFactory.create()
}
