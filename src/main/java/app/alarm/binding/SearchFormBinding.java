/*
 * Binds a search form to a SearchViewModel: the edit text shows and edits searchText, and the
 * recycler lists locSearchResults. isLoading disables the field, and isClearIconVisible picks the
 * icon and allows clearing. executeBindings registers each observable under local field ids 0 to
 * 3, so a later change arrives in onFieldChange, which sets that field's dirty bit; setting the
 * model sets 0x10 and invalidateAll sets 0x20. Typing flows back through textWatcher into
 * searchText, and a tap on the icon empties it.
 */
package app.alarm.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.alarm2.AlarmClickListener;
import app.clock.SearchViewModel;
import app.recycler.RecyclerListBinder;
import callback.ClickHandler;

public final class SearchFormBinding extends RecyclerEditBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The icon view from slot 2, which shows one of two drawables and takes taps.
     */
    public final ImageView imageView2;
    public final AlarmClickListener clickListener;
    /**
     * Id 0 makes InverseBindingHandler copy the edit text into the view model's searchText.
     */
    public final InverseBindingHandler textWatcher = new InverseBindingHandler(this, 0);
    public long dirtyFlags = -1L;

    static {
        SearchFormBinding.sViewsWithIds.put(2131428637, 4);
        SearchFormBinding.sViewsWithIds.put(2131427983, 5);
        SearchFormBinding.sViewsWithIds.put(2131428612, 6);
        SearchFormBinding.sViewsWithIds.put(2131428394, 7);
    }

    public SearchFormBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, (ViewDataBinding.IncludedLayouts)null, SearchFormBinding.sViewsWithIds));
    }

    private SearchFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Slot 5 becomes the image field, slot 3 the recycler and slot 1 the edit text; slot 0, a
        // ConstraintLayout, only has its tag cleared.
        super(dataBindingComponent, view, (AppCompatImageView)mapBindings[5], (RecyclerView)mapBindings[3], (AppCompatEditText)mapBindings[1]);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.imageView2 = (ImageView)mapBindings[2];
        this.imageView2.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.editText.setTag((Object)null);
        this.setRootTag(view);
        // Given this binding as its ClickHandler and attached to imageView2 in the first bind.
        this.clickListener = new AlarmClickListener(1, 1, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 15 is accepted.
        if (15 == n) {
            this.setViewModel((SearchViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void onClick(final int n) {
        // Clears the search text while the clear icon is shown
        final SearchViewModel viewModel = this.viewModel;
        // Setting searchText to an empty string also empties the edit text on the next bind,
        // through field id 0.
        if (viewModel != null && viewModel.isClearIconVisible.get()) {
            viewModel.searchText.set("");
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids 0 to 3 stand for searchText, locSearchResults, isLoading and
        // isClearIconVisible and set bits 0x1, 0x2, 0x4 and 0x8. Only a whole-object change,
        // property id 0, is counted; any other property id returns false, and no rebind follows.
        if (n == 0) {
            final ObservableField observableField = (ObservableField)o;
            if (n2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 1) {
            final ObservableField observableField2 = (ObservableField)o;
            if (n2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == 2) {
            final ObservableBoolean observableBoolean = (ObservableBoolean)o;
            if (n2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n != 3) {
            return false;
        }
        final ObservableBoolean observableBoolean2 = (ObservableBoolean)o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setViewModel(final SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every block below, because each mask includes 0x20.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable drawable = null;
        String s = null;
        List list = null;
        boolean b = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel viewModel = this.viewModel;
        // 0x3F covers any bit from 0x1 to 0x20. Each inner mask pairs one field's bit with 0x10
        // (model) and 0x20 (all). For example, a searchText change sets 0x1, so only 0x31 matches
        // and just the text is rebound.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField searchText;
                if (viewModel != null) {
                    searchText = viewModel.searchText;
                }
                else {
                    searchText = null;
                }
                // Moves local field 0 to the current model's observable, or releases it when there
                // is no model, so a replaced model's field no longer triggers rebinds.
                this.updateRegistration(0, searchText);
                if (searchText != null) {
                    s = (String)searchText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField techs;
                if (viewModel != null) {
                    techs = viewModel.locSearchResults;
                }
                else {
                    techs = null;
                }
                this.updateRegistration(1, techs);
                if (techs != null) {
                    list = (List)techs.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                this.updateRegistration(2, isLoading);
                // A missing model or field counts as not loading.
                b = (isLoading != null && isLoading.get());
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableBoolean isClearIconVisible;
                if (viewModel != null) {
                    isClearIconVisible = viewModel.isClearIconVisible;
                }
                else {
                    isClearIconVisible = null;
                }
                this.updateRegistration(3, isClearIconVisible);
                // Without a model the icon is treated as hidden, which picks the second drawable.
                final boolean b2 = isClearIconVisible != null && isClearIconVisible.get();
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    if (b2) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                Context context;
                int drawableId;
                if (b2) {
                    context = this.imageView2.getContext();
                    drawableId = 2131231180;
                }
                else {
                    context = this.imageView2.getContext();
                    drawableId = 2131231349;
                }
                drawable = AppCompatResources.getDrawable(context, drawableId);
            }
        }
        // Listeners are attached only on a full invalidation; they read the model when they fire,
        // so a new model does not need them attached again.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.imageView2.setOnClickListener(this.clickListener);
            // Only the attribute-changed listener is set, so each edit calls textWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView2, drawable);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // A null list is passed through when there is no model.
            RecyclerListBinder.bindList(this.recyclerView, list, false, false);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the value the
            // watcher just wrote back does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.editText, s);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // While loading, the field is disabled and cannot take focus; all three settings
            // revert when isLoading turns false.
            this.editText.setEnabled(!b);
            this.editText.setFocusable(!b);
            this.editText.setFocusableInTouchMode(!b);
        }
    }
}
