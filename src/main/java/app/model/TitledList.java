package app.model;

import com.google.android.gms.internal.measurement.p1_2;

import java.util.Collections;
import java.util.List;

/**
 * Pairs a title with a list of items. The list reference is stored exactly as passed in, and
 * DEFAULT_VALUE is the constant 0.
 */
public final class TitledList {
   public static final int DEFAULT_VALUE;
   public final String title;
   public final List items;

   static {
      DEFAULT_VALUE = 0;
      Collections.unmodifiableList((List) new p1_2(14).c);
   }

   public TitledList(String title, List items) {
      this.title = title;
      this.items = items;
   }
}
