/*
 * Wraps one source object as an Iterable, and the kind code fixed at construction decides how
 * iterator() reads that source. Kind 0 walks a view's ancestors, 1 an Object array, 2 a supplier
 * of iterators and 3 an IterableSource; any other code is read as a SequenceSource.
 */
package app.compat;

import android.view.View;

import kotlin.jvm.internal.markers.KMappedMarker;
import app.settings.components.IconPackListener;
import app.stopwatch.functions.ArityFunction0;

import collections.FlatIterator;
import collections.SequenceIterator;

import kotlin.jvm.internal.ArrayIteratorKt;

import di.module.Intrinsics;

import java.util.Iterator;

import sequences.IterableSource;

import sources.SequenceSource;

public final class MultiSourceIterable implements Iterable, KMappedMarker {
   public final Object source;
   public final int kind;

   public MultiSourceIterable(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   public MultiSourceIterable(IconPackListener source) {
      this.kind = 2;
      this.source = source;
   }

   public MultiSourceIterable(View view) {
      this.kind = 0;
      Intrinsics.checkNotNullParameter(view, "view");
      this.source = view;
   }

   @Override
   public Iterator iterator() {
      // A new iterator is built on each call, so the instance can be iterated again. A source of
      // the wrong type for its kind fails here with ClassCastException.
      Iterator iterator;
      switch(this.kind) {
      case 0:
         // Starts at the parent, so the view itself is not returned.
         iterator = new ViewParentIterator(((View)this.source).getParent());
         break;
      case 1:
         iterator = ArrayIteratorKt.iterator((Object[])this.source);
         break;
      case 2:
         iterator = new FlatIterator((Iterator)((ArityFunction0)this.source).invoke());
         break;
      case 3:
         iterator = ((IterableSource)this.source).iterator();
         break;
      default:
         iterator = new SequenceIterator((SequenceSource)this.source);
      }

      return iterator;
   }
}
