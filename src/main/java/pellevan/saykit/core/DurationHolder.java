/*
 * Immutable holder for a Kotlin Duration kept in its raw long form; values are converted through
 * DurationInterop on the way in and out.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;

public final class DurationHolder {
   public static final int SCHEMA_VERSION = 0;
   private final long value;
   /**
    * Single shared zero instance, returned by getZero and ZeroDurationFactory.
    */
   private static final DurationHolder ZERO = new DurationHolder(DurationInterop.zero());

   private DurationHolder(long value) {
      this.value = value;
   }

   /**
    * The int marker is ignored; it only gives this public raw-long constructor a signature
    * distinct from the private one.
    */
   public DurationHolder(long value, int marker) {
      this(value);
   }

   /**
    * For Kotlin callers, which hold the Duration itself rather than its raw long.
    */
   public DurationHolder(Duration value) {
      this(DurationInterop.unboxed(value));
   }

   public final Duration getValue() {
      return DurationInterop.boxed(this.value);
   }

   public static final DurationHolder getZero() {
      return ZERO;
   }
}
