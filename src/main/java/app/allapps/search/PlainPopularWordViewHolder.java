/*
 * Holds one plain-styled popular-word cell with the same public word, query and source fields that
 * PopularWordAdapter fills on bind. Taps on the whole cell go to a ClickHandler built with this
 * holder and the code 2.
 */
package app.allapps.search;

import app.base.SpringViewHolder;
import app.stopwatch.functions.ArityFunction1;

import com.android.launcher3.databinding.CellPlainFntPopularWordBinding;
import com.welrovan.android.model.PopularWord;

import di.module.Intrinsics;

import handlers.ClickHandler;

public final class PlainPopularWordViewHolder extends SpringViewHolder {
   public final CellPlainFntPopularWordBinding binding;
   public final ArityFunction1 clickListener;
   /**
    * Read by the adapter on each bind to decide whether the cell plays its staggered entry
    * animation.
    */
   public final boolean animateEntry;
   public PopularWord word;
   public String query;
   public String source;
   public static final int TYPE = 0;

   public PlainPopularWordViewHolder(CellPlainFntPopularWordBinding binding, ArityFunction1 clickListener, boolean animateEntry) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(clickListener, "popularWordClickListener");
      this.binding = binding;
      this.clickListener = clickListener;
      this.animateEntry = animateEntry;
      this.itemView.setOnClickListener(new ClickHandler(this, 2));
   }
}
