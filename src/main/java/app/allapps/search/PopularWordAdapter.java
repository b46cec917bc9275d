/*
 * Shows popular search words in a RecyclerView. setPopularWords replaces the list, stores the
 * query and a fixed source tag, and requests a full rebind. onBindViewHolder then copies the word,
 * query and source into the holder and styles the cell according to the holder's class. The
 * constructor fixes the layout flags, so onCreateViewHolder builds app-drawer cells.
 */
package app.allapps.search;

import app.abtest.FeatureFlags;
import theme.color.AppTheme.Holder;
import app.base.SpringViewHolder;
import app.stopwatch.functions.ArityFunction1;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.allapps.SyncBlock;
import com.android.launcher3.databinding.CellAppDrawerSearchPopularWordBinding;
import com.android.launcher3.databinding.CellPlainFntPopularWordBinding;
import com.welrovan.android.model.PopularWord;

import di.module.Intrinsics;

import kotlin.collections.EmptyList;

import java.util.List;

import theme.color.AppTheme;

public final class PopularWordAdapter extends RecyclerView.Adapter {
   public final ArityFunction1 clickListener;
   public final boolean animateItems;
   public final boolean useAppDrawerLayout;
   /**
    * Picks between two pairs of color resources for the text and icon of plain cells.
    */
   public final boolean useDarkColors;
   /**
    * The adapter only replaces this list as a whole, through setPopularWords.
    */
   public List popularWords;
   public String query;
   public String source;

   public PopularWordAdapter(SyncBlock clickListener) {
      this.clickListener = clickListener;
      this.animateItems = true;
      this.useAppDrawerLayout = true;
      this.useDarkColors = false;
      // Starts empty so getItemCount returns 0 until the first setPopularWords call.
      this.popularWords = EmptyList.INSTANCE;
   }

   /**
    * The query is not null-checked. The whole list is swapped, so notifyDataSetChanged rebinds
    * every visible row.
    */
   public final void setPopularWords(String query, List popularWords) {
      Intrinsics.checkNotNullParameter(popularWords, "popularWords");
      this.popularWords = popularWords;
      this.query = query;
      this.source = "search_appdrawer";
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.popularWords.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The holder's class, not the view type, decides which bind path runs.
      if (holder instanceof PlainPopularWordViewHolder) {
         PlainPopularWordViewHolder plainHolder = (PlainPopularWordViewHolder)holder;
         PopularWord popularWord = (PopularWord)this.popularWords.get(position);
         // Read before styling so the last-row check below can compare the position with it.
         int itemCount = this.popularWords.size();
         Intrinsics.checkNotNullParameter(popularWord, "popularWord");
         plainHolder.word = popularWord;
         plainHolder.query = this.query;
         plainHolder.source = this.source;
         // The word is also set as the view's tag, so code holding only the view can recover it.
         plainHolder.itemView.setTag(popularWord);
         CellPlainFntPopularWordBinding binding = plainHolder.binding;
         binding.tvPopularWord.setText(popularWord.getKeyword());
         if (this.useDarkColors) {
            binding.tvPopularWord.setTextColor(ContextCompat.getColor(plainHolder.itemView.getContext(), 2131100841));
            binding.icon.setColorFilter(ContextCompat.getColor(plainHolder.itemView.getContext(), 2131100844), PorterDuff.Mode.MULTIPLY);
         } else {
            binding.tvPopularWord.setTextColor(ContextCompat.getColor(plainHolder.itemView.getContext(), 2131099721));
            binding.icon.setColorFilter(ContextCompat.getColor(plainHolder.itemView.getContext(), 2131099718), PorterDuff.Mode.MULTIPLY);
         }

         if (plainHolder.animateEntry) {
            Animation animation = AnimationUtils.loadAnimation(plainHolder.itemView.getContext(), 2130772036);
            // Each adapter position adds 100 ms of delay, so rows enter one after another:
            // position 0 starts at once, position 3 after 300 ms.
            animation.setStartOffset(plainHolder.getBindingAdapterPosition() * 100L);
            plainHolder.itemView.startAnimation(animation);
         }

         // the last word gets no separator below it
         if (position == itemCount - 1) {
            // 4 is View.INVISIBLE, which hides the line but keeps its space. The else branch
            // resets it to visible because a recycled holder may earlier have been the last row.
            binding.separator.setVisibility(4);
         } else {
            binding.separator.setVisibility(0);
         }
      } else if (holder instanceof AppDrawerPopularWordViewHolder) {
         AppDrawerPopularWordViewHolder drawerHolder = (AppDrawerPopularWordViewHolder)holder;
         PopularWord popularWord = (PopularWord)this.popularWords.get(position);
         Intrinsics.checkNotNullParameter(popularWord, "popularWord");
         drawerHolder.word = popularWord;
         drawerHolder.query = this.query;
         drawerHolder.source = this.source;
         // Both texts and the icon share one color resolved from the current theme's all-apps
         // label resolver.
         Holder colorProvider = AppTheme.INSTANCE;
         Context context = drawerHolder.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         int color = colorProvider.forContext(context).getResolver("pref_allAppsLabelColorResolver").resolveColor();
         CellAppDrawerSearchPopularWordBinding binding = drawerHolder.binding;
         binding.tvPopularWord.setText(popularWord.getKeyword());
         binding.tvPopularWord.setTextColor(color);
         // The hint under the word comes from the "hotwords_title" feature-flag string.
         binding.tvHintBottom.setText(FeatureFlags.getString("hotwords_title"));
         binding.tvHintBottom.setTextColor(color);
         binding.icon.getDrawable().setTint(color);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      SpringViewHolder viewHolder;
      // The holder class comes from the adapter flag alone; viewType is ignored, so all rows share
      // one class.
      if (this.useAppDrawerLayout) {
         CellAppDrawerSearchPopularWordBinding appDrawerBinding = CellAppDrawerSearchPopularWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(appDrawerBinding, "inflate(...)");
         viewHolder = new AppDrawerPopularWordViewHolder(appDrawerBinding, this.clickListener);
      } else {
         CellPlainFntPopularWordBinding plainBinding = CellPlainFntPopularWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(plainBinding, "inflate(...)");
         viewHolder = new PlainPopularWordViewHolder(plainBinding, this.clickListener, this.animateItems);
      }

      return viewHolder;
   }
}
