/*
 * Iterates either up a chain of view parents or over an Object array, depending on which
 * constructor ran. Removal is unsupported in both modes.
 */
package app.compat;

import android.view.ViewParent;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.ArrayIteratorKt;

import java.util.Iterator;

public final class ViewParentIterator implements Iterator, KMappedMarker {
   /**
    * In parent mode this is the next parent to return; in array mode it is the array's iterator.
    */
   public Object current;
   public final int kind;

   public ViewParentIterator(ViewParent parent) {
      this.kind = 0;
      this.current = parent;
   }

   public ViewParentIterator(Object[] elements) {
      this.kind = 1;
      this.current = ArrayIteratorKt.iterator(elements);
   }

   @Override
   public boolean hasNext() {
      switch(this.kind) {
      case 0:
         // The walk ends once getParent has returned null.
         return (ViewParent)this.current != null;
      default:
         return ((Iterator)this.current).hasNext();
      }
   }

   @Override
   public Object next() {
      switch(this.kind) {
      case 0:
         // Returns the current parent and steps to its parent. For a chain A, B where B has no
         // parent, calls yield A, then B, and then hasNext is false.
         ViewParent r = (ViewParent)this.current;
         if (r == null) {
            throw new IllegalStateException("no next parent");
         } else {
            this.current = r.getParent();
            return r;
         }
      default:
         return ((Iterator)this.current).next();
      }
   }

   @Override
   public void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         throw new UnsupportedOperationException();
      }
   }
}
