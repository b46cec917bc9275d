package app.layer;

import app.alarm.ui.ExceptionUtils;

import entries.EntryList;

public enum LayerKind {
   RADAR("radar");

   /**
    * This list is built once from values(), so it follows declaration order.
    */
   private static final EntryList $ENTRIES = ExceptionUtils.entriesOf(values());
   private final String tag;

   private LayerKind(String tag) {
      this.tag = tag;
   }

   public static EntryList getEntries() {
      return $ENTRIES;
   }

   public final String getTag() {
      return this.tag;
   }
}
