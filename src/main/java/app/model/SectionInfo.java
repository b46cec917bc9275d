package app.model;

import E4.u_2;

import java.util.Collections;
import java.util.List;

/**
 * Groups a header, a list of entries, options and a label into one section. The constructor keeps
 * the given list reference as it is.
 */
public final class SectionInfo {
   public static final int DEFAULT_VALUE;
   public final GestureHandlerFactory header;
   public final List entries;
   public final ConfigHolder options;
   public final String label;

   static {
      DEFAULT_VALUE = 0;
      Collections.unmodifiableList((List) new u_2(6).c);
   }

   public SectionInfo(GestureHandlerFactory header, List entries, ConfigHolder options, String label) {
      this.header = header;
      this.entries = entries;
      this.options = options;
      this.label = label;
   }
}
