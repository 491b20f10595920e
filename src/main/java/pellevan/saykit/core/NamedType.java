/*
 * Contract for objects that report a display name together with an integer type code.
 */
package pellevan.saykit.core;

public interface NamedType {
   String getName();

   int getType();
}
