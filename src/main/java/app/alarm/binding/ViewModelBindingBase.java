/*
 * Base for a list binding that holds three text views and the RecyclerView passed in by the
 * subclass, plus the VolumeListViewModel that the subclass stores through setViewModel.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.viewmodel.VolumeListViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView titleText;
    public final RecyclerView itemList;
    /**
     * Public and mutable: RecyclerListBinding.setViewModel writes it and its executeBindings reads
     * it.
     */
    public VolumeListViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public ViewModelBindingBase(
            Object component,
            View root,
            AppCompatTextView subtitle,
            AppCompatTextView footer,
            RecyclerView list,
            AppCompatTextView title) {

        // No observable slots are reserved, so changes are picked up only through explicit
        // rebinds.
        super(component, root, 0);

        this.subtitleText = subtitle;
        this.footerText   = footer;
        this.itemList     = list;
        this.titleText    = title;
    }

    // Subclasses implement this method to handle ViewModel updates.
    public abstract void setViewModel(VolumeListViewModel vm);
}
