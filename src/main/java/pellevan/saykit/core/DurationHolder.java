package pellevan.saykit.core;

import kotlin.time.Duration;

public final class DurationHolder {
   public static final int SCHEMA_VERSION = 0;
   private final long value;
   private static final DurationHolder ZERO = new DurationHolder(Duration.Companion.getZERO_UwyO8pc());

   private DurationHolder(long value) {
      this.value = value;
   }

   /**
    * The marker argument is ignored; it only makes this constructor public.
    */
   public DurationHolder(long value, int marker) {
      this(value);
   }

   public final long getValue() {
      return this.value;
   }

   public static final DurationHolder getZero() {
      return ZERO;
   }
}
