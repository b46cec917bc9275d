/*
 * Binds a FrameLayout whose RecyclerView shows the list held by a VolumeListViewModel.
 * setViewModel, or setVariable with id 15, stores the model and sets flag 1, while invalidateAll
 * sets flag 2. executeBindings passes the model's volumeItems to RecyclerListBinder.bindList
 * whenever either flag is set.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.viewmodel.VolumeListViewModel;
import app.recycler.RecyclerListBinder;

import java.util.ArrayList;

public final class RecyclerListBinding extends ViewModelBindingBase {
    public final FrameLayout rootLayout;
    public long dirtyFlags;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // These ids fill slots 2 to 4. The list at slot 1 and the root at slot 0 are found through
        // binding tags, which is why their tags are cleared in the constructor.
        viewIndexMap.put(2131428430, 2);
        viewIndexMap.put(2131427562, 3);
        viewIndexMap.put(2131427567, 4);
    }

    public RecyclerListBinding(DataBindingComponent comp, View root) {
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 5, null, viewIndexMap));
    }

    private RecyclerListBinding(DataBindingComponent comp, View root, Object[] views) {
        super(
                comp,
                root,
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[4],
                (RecyclerView) views[1],
                (AppCompatTextView) views[2]
        );
        // A size of 5 covers the root at slot 0 and slots 1 to 4.
        // This runs after super, so invalidateAll below replaces the value with bit 2.
        this.dirtyFlags = -1L;
        FrameLayout layout = (FrameLayout) views[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the model, sets flag 1, notifies property 15 and schedules a rebind. The list is
     * handed over only later, in executeBindings.
     */
    @Override
    public final void setViewModel(VolumeListViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VolumeListViewModel vm = this.viewModel;
        ArrayList items = null;

        // volumeItems is read as a plain field with no observable registered, so a new list on the
        // same model appears only after setViewModel or invalidateAll. A null model passes a null
        // list.
        if ((flags & 3L) != 0L && vm != null) {
            items = vm.volumeItems;
        }

        if ((flags & 3L) != 0L) {
            RecyclerListBinder.bindList(
                    this.itemList,
                    items,
                    false,
                    false
            );
        }
    }

    /**
     * Returns false because this binding registers no observables.
     */
    @Override
    public final boolean onFieldChange(int bit, Object obj, int type) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        if (15 == id) {
            setViewModel((VolumeListViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
