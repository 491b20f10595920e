/*
 * Public way to create a new ConsentDialog through its no-argument constructor.
 */
package pellevan.saykit.core;

public abstract class ReportFactory {
    public static final ConsentDialog create() {
        return new ConsentDialog();
    }
}
