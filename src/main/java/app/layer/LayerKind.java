/*
 * Lists the layer kinds, here only RADAR, and gives each a fixed string tag that getTag returns.
 */
package app.layer;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LayerKind {
   RADAR("radar");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String tag;

   private LayerKind(String tag) {
      this.tag = tag;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getTag() {
      return this.tag;
   }
}
