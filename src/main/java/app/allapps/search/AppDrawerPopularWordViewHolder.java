/*
 * Holds one app-drawer-styled popular-word cell: its inflated binding, the click callback, and the
 * word, query and source fields that PopularWordAdapter writes on every bind. A tap anywhere on
 * the cell goes to a ClickHandler built with this holder and the code 3.
 */
package app.allapps.search;

import app.base.SpringViewHolder;
import app.stopwatch.functions.ArityFunction1;

import com.android.launcher3.databinding.CellAppDrawerSearchPopularWordBinding;
import com.welrovan.android.model.PopularWord;

import di.module.Intrinsics;

import handlers.ClickHandler;

public final class AppDrawerPopularWordViewHolder extends SpringViewHolder {
   public final CellAppDrawerSearchPopularWordBinding binding;
   public final ArityFunction1 clickListener;
   public PopularWord word;
   public String query;
   public String source;
   public static final int TYPE = 0;

   public AppDrawerPopularWordViewHolder(CellAppDrawerSearchPopularWordBinding binding, ArityFunction1 clickListener) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(clickListener, "popularWordClickListener");
      this.binding = binding;
      this.clickListener = clickListener;
      this.itemView.setOnClickListener(new ClickHandler(this, 3));
   }
}
