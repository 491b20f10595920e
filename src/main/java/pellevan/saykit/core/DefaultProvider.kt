/*
 * Each invoke returns CrashReporterFactory.create's result, typed only as Any?.
 */
package pellevan.saykit.core

internal object DefaultProvider: () -> Any? {
    override fun invoke(): Any? {
        return CrashReporterFactory.create()
    }
}
