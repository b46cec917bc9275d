package app.model;

/**
 * Pairs a long timestamp with a DeliverBlock payload, and both are fixed at construction.
 */
public final class TimedValue {
   public static final int DEFAULT_VALUE;
   public final long timestamp;
   public final DeliverBlock payload;

   static {
      DEFAULT_VALUE = 0;
      new G7.c_2();
   }

   public TimedValue(long timestamp, DeliverBlock payload) {
      this.timestamp = timestamp;
      this.payload = payload;
   }
}
