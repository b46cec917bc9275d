/*
 * Lists installed icon packs for picking. The constructor asks the package manager for activities
 * that answer the registry's icon pack intent actions and wraps each resulting pack as a BaseItem.
 * It then builds the rows: an ItemMarker(1), the packs named in the saved pack list in that order,
 * a footer holding the default pack, the other packs, and an ItemMarker(0). Each row's payload
 * picks its view type, and onCreateViewHolder maps types 0 to 3 onto four holder classes.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.helpers.LauncherUtils;
import theme.color.AppTheme;
import ch.android.launcher.iconpack.DefaultIconPack;
import ch.android.launcher.iconpack.IconPackEntry;
import ch.android.launcher.iconpack.IconPackRegistry;
import ch.android.launcher.iconpack.PackIconPack;
import ch.android.launcher.iconpack.PackItem;
import prefs.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AppListAdapter extends RecyclerView.Adapter {
   /**
    * Every discovered pack wrapped in a BaseItem, in HashSet iteration order, so the order is
    * unspecified.
    */
   public final ArrayList apps;
   public final Handler mainHandler;
   public ItemTouchHelper itemTouchHelper;
   /**
    * Rows as displayed; each element is cast to ItemPayload for its view type and for binding.
    */
   public final ArrayList rows;
   public final ArrayList packageNames;
   /**
    * Position of footerItem in rows; it separates the saved packs from the rest.
    */
   public int dividerIndex;
   /**
    * Copy of apps from which saved packs are removed as they are matched; whatever remains is
    * listed after the footer.
    */
   public final ArrayList filteredApps;
   public final IconPackSectionItem footerItem;
   public boolean showHidden;
   public final IconPackRegistry iconPackState;

   public AppListAdapter(Context context) {
      IconPackRegistry pickerState = LauncherUtils.getIconPackInstance(context);
      this.iconPackState = pickerState;
      this.apps = new ArrayList<>();
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.rows = new ArrayList<>();
      this.packageNames = new ArrayList<>();
      this.filteredApps = new ArrayList<>();
      this.footerItem = new IconPackSectionItem(new DefaultIconPack(context));
      AppContextHolder host = this.iconPackState.getContextHolder();
      final PackageManager pm = ((Context) host.context).getPackageManager();
      // A set, so a pack reached through several intent actions is kept once, as far as the
      // entries' equals and hashCode allow.
      HashSet seen = new HashSet<>();
      String[] intentActions = IconPackRegistry.ICON_PACK_INTENTS;
      // Collect every installed package that answers one of the icon pack intents
      for(int actionIdx = 0; actionIdx < 7; actionIdx++) {
         final String action = intentActions[actionIdx];
         List<ResolveInfo> resolveInfos = pm.queryIntentActivities(new Intent(action), 0);
         for(ResolveInfo resolveInfo : resolveInfos) {
            Context ctx = (Context) host.context;
            String packageName = resolveInfo.activityInfo.packageName;
            IconPackEntry pack;
            // An empty package name gives the default pack.
            if(TextUtils.isEmpty(packageName)) {
               pack = new DefaultIconPack(ctx);
            } else {
               pack = new PackIconPack(ctx, packageName);
            }
            seen.add(pack);
         }
      }
      ArrayList destination = new ArrayList<>(seen.size());
      for(IconPackEntry it : (HashSet<IconPackEntry>) seen) {
         destination.add(new BaseItem(it));
      }
      this.apps.addAll(destination);
      // Package names from the saved pack list, in saved order.
      ArrayList packs = (ArrayList) this.iconPackState.getContextHolder().packs;
      ArrayList names = new ArrayList<>(packs.size());
      for(PackItem item : (Iterable<PackItem>) packs) {
         names.add(item.packageName);
      }
      this.packageNames.addAll(names);
      ArrayList filteredList = this.filteredApps;
      filteredList.clear();
      filteredList.addAll(this.apps);
      ArrayList rowsList = this.rows;
      rowsList.clear();
      rowsList.add(new ItemMarker(1));
      // Selected packs come first, in their saved order
      for(String packageName : (ArrayList<String>) this.packageNames) {
         // The first remaining pack with this package name is taken and removed, so it cannot
         // appear twice; a name with no installed pack adds no row.
         Iterator appIterator = filteredList.iterator();
         BaseItem match;
         while(true) {
            if(!appIterator.hasNext()) {
               match = null;
               break;
            }
            match = (BaseItem) appIterator.next();
            if(Objects.equals(match.entry.getPackageName(), packageName)) {
               appIterator.remove();
               break;
            }
         }
         if(match != null) {
            rowsList.add(match);
         }
      }
      // Example: saved [a, b] with installed packs {b, c} gives the rows marker, b, footer, c,
      // marker, and dividerIndex 2.
      this.dividerIndex = rowsList.size();
      rowsList.add(this.footerItem);
      rowsList.addAll(filteredList);
      rowsList.add(new ItemMarker(0));
   }

   @Override
   public final int getItemCount() {
      return this.rows.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // The payload decides the type, so onCreateViewHolder must accept every value a payload
      // returns.
      return ((ItemPayload)this.rows.get(position)).getViewType();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BaseRowHolder holderList = (BaseRowHolder)holder;
      Object item = this.rows.get(position);
      holderList.bind((ItemPayload)item);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseRowHolder viewHolder;
      switch(viewType) {
         case 0: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624176, parent, false);
            viewHolder = new LoadingViewHolder(view);
            break;
         }
         case 1: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624173, parent, false);
            viewHolder = new BaseViewHolder(this, view);
            break;
         }
         case 2: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624174, parent, false);
            viewHolder = new StatusViewHolder(this, view);
            break;
         }
         case 3: {
            // Shares the type 1 layout; the icon and label are set once at creation, not in bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624173, parent, false);
            viewHolder = new WebLinkViewHolder(this, view);
            Context ctx = view.getContext();
            Drawable icon = AppCompatResources.getDrawable(ctx, 2131231100);
            // getDrawable may return null, in which case no tint is applied and the image is
            // cleared.
            if(icon != null) {
               icon.setTint(AppTheme.Companion.forContext(ctx).getAccentColor());
            }
            ((WebLinkViewHolder)viewHolder).iconView.setImageDrawable(icon);
            ((WebLinkViewHolder)viewHolder).labelView.setText(2132017655);
            break;
         }
         default:
            throw new IllegalArgumentException("type must be either TYPE_TEXT, TYPE_PACK, TYPE_DIVIDER or TYPE_DOWNLOAD");
      }
      return (RecyclerView.ViewHolder)viewHolder;
   }
}
