/*
 * Binds an AlarmViewModel to an alarm list screen: header and sub-header texts, a RecyclerView of
 * items, an ad container, a selection card, a divider and a day layout backed by a ViewStub.
 * onFieldChange sets bits 0x1 to 0x80 for the eight observables, setVariable sets 0x100 and
 * invalidateAll sets 0x200. executeBindings snapshots those bits, reads and re-registers only the
 * affected observables, and updates the matching views. Two AlarmClickListener instances route
 * clicks on the card and the root layout back to onAction, which acts on the view model and posts
 * events on EventBus. The day layout's nested binding gets values while it is inflated and is
 * executed at the end of each pass.
 */
package app.alarm.binding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import callback.ClickHandler;
import events.AlarmScreenEvent;
import events.EventBus;
import events.ToggleEvent;
import app.alarm2.AlarmClickListener;
import alarm.viewmodel.AlarmViewModel;
import alarm.viewmodel.ViewModelEntry;
import app.ads.AdConfig;
import app.ads.AdUtils;
import app.binding.BindingAdaptersKt;
import app.binding.RecyclerItemClickListener;
import app.recycler.RecyclerListBinder;
import di.module.Intrinsics;

public final class AlarmListBinding extends MainLayoutBinding implements ClickHandler {
    /**
     * Maps views found by resource id to slots 6, 8, 9 and 10 of the eleven-slot bindings array;
     * slot 6 is the ViewStub that the constructor wraps as dayLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Created with 1 as its first argument, matching onAction's case 1; a full rebind sets it as
     * rootLayout's click listener.
     */
    public final AlarmClickListener cardListener;
    public final ConstraintLayout rootLayout;
    /**
     * Created with 2 as its first argument, matching onAction's case 2; a full rebind sets it as
     * cardView's click listener.
     */
    public final AlarmClickListener toggleListener;
    /**
     * Pending-change bits, guarded by this object's monitor; after construction only the low ten
     * bits are stored, and 0 means nothing is pending.
     */
    public long mDirtyFlags;
    /**
     * Kept so the next view model change can remove this listener before attaching a new one.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131428187, 6);
        VIEW_IDS.put(2131428628, 8);
        VIEW_IDS.put(2131428630, 9);
        VIEW_IDS.put(2131428030, 10);
    }

    public AlarmListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private AlarmListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[5], (FrameLayout) bindings[7],
                (MaterialCardView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                new ViewStubProxy((ViewStub) bindings[6]), (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.adContainer.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entryHeader.setTag(null);
        this.entrySubHeader.setTag(null);
        // Links the stub proxy to this binding, so that once the stub inflates, its layout gets a
        // nested binding reachable through getBinding.
        this.dayLayout.setContainingBinding(this);
        this.divider.setTag(null);
        setRootTag(root);

        // The listeners are created before invalidateAll because the full rebind that
        // invalidateAll schedules is what attaches them to the views.
        this.toggleListener = new AlarmClickListener(2, 1, this);
        this.cardListener = new AlarmClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void onAction(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2 && this.viewModel != null) {
                EventBus.post(new AlarmScreenEvent("AlarmScreen"));
            }
        } else {
            AlarmViewModel alarmViewModel = this.viewModel;
            if (alarmViewModel != null) {
                alarmViewModel.clearSelection();
                EventBus.post(new ToggleEvent(false));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model; a null model yields null, false or 0
        // for every value below.
        AlarmViewModel alarmViewModel = this.viewModel;
        boolean selectionMode;
        List list;
        AdConfig adConfig;
        int adVisibility;
        boolean editable;
        ViewModelEntry clickListener;
        int dividerVisibility;
        boolean adsPreloadingEnabled;
        String alarmText;
        int dayVisibility;
        Boolean dayValue;
        String dateText;
        // Bit 0x200 marks a full rebind, bit 0x100 a new view model, the lower bits single observables
        if ((0x3ffL & j) != 0L) {
            // 0x301 means the selection observable (slot 0), a new model or a full rebind.
            // Example: only isSelectionMode changed, so j is 0x1, this block runs, and further
            // down only cardView's visibility is rebound.
            if ((j & 0x301L) != 0L) {
                ObservableBoolean selectionField;
                if (alarmViewModel != null) {
                    selectionField = alarmViewModel.isSelectionMode;
                } else {
                    selectionField = null;
                }
                updateRegistration(0, selectionField);
                if (selectionField != null) {
                    selectionMode = selectionField.get();
                } else {
                    selectionMode = false;
                }
            } else {
                selectionMode = false;
            }
            long enabledFlags = j & 0x302L;
            if (enabledFlags != 0L) {
                ObservableField enabledField;
                if (alarmViewModel != null) {
                    enabledField = alarmViewModel.isEnabled;
                } else {
                    enabledField = null;
                }
                updateRegistration(1, enabledField);
                // safeUnbox turns a null Boolean into false, so a missing model or value gives
                // visibility 8 (View.GONE) for the ad container, while true gives 0
                // (View.VISIBLE).
                boolean enabled = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
                if (enabledFlags != 0L) {
                    j |= enabled ? 2048L : 1024L;
                }
                adVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(enabled ? 0 : 8));
            } else {
                adVisibility = 0;
            }
            if ((j & 0x304L) != 0L) {
                ObservableField alarmTextField;
                if (alarmViewModel != null) {
                    alarmTextField = alarmViewModel.alarmText;
                } else {
                    alarmTextField = null;
                }
                updateRegistration(2, alarmTextField);
                if (alarmTextField != null) {
                    alarmText = (String) alarmTextField.get();
                } else {
                    alarmText = null;
                }
            } else {
                alarmText = null;
            }
            if ((j & 0x308L) != 0L) {
                ObservableBoolean editableField;
                if (alarmViewModel != null) {
                    editableField = alarmViewModel.isEditable;
                } else {
                    editableField = null;
                }
                updateRegistration(3, editableField);
                if (editableField != null) {
                    editable = editableField.get();
                } else {
                    editable = false;
                }
            } else {
                editable = false;
            }
            long dayFlags = j & 0x310L;
            if (dayFlags != 0L) {
                ObservableField dayField;
                if (alarmViewModel != null) {
                    dayField = alarmViewModel.dayText;
                } else {
                    dayField = null;
                }
                updateRegistration(4, dayField);
                if (dayField != null) {
                    // The value is a Boolean. It is passed to the inflated day layout, and it also
                    // sets the uninflated stub's visibility: true shows it, false or null hides
                    // it.
                    dayValue = (Boolean) dayField.get();
                } else {
                    dayValue = null;
                }
                boolean dayShown = ViewDataBinding.safeUnbox(dayValue);
                if (dayFlags != 0L) {
                    j |= dayShown ? 32768L : 16384L;
                }
                dayVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(dayShown ? 0 : 8));
            } else {
                dayValue = null;
                dayVisibility = 0;
            }
            long dateFlags = j & 0x320L;
            if (dateFlags != 0L) {
                ObservableField dateField;
                if (alarmViewModel != null) {
                    dateField = alarmViewModel.dateText;
                } else {
                    dateField = null;
                }
                updateRegistration(5, dateField);
                if (dateField != null) {
                    dateText = (String) dateField.get();
                } else {
                    dateText = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a missing date gives a
                // visible divider (0) and text such as "x" gives 8.
                boolean emptyOrNull = TextUtils.isEmpty(dateText);
                if (dateFlags != 0L) {
                    j |= emptyOrNull ? 8192L : 4096L;
                }
                // The divider is only shown while there is no date text
                if (!emptyOrNull) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                dateText = null;
                dividerVisibility = 0;
            }
            if ((j & 0x340L) != 0L) {
                ObservableField headerField;
                if (alarmViewModel != null) {
                    headerField = alarmViewModel.headerText;
                } else {
                    headerField = null;
                }
                updateRegistration(6, headerField);
                if (headerField != null) {
                    // This List is what bindList puts into the RecyclerView further down.
                    list = (List) headerField.get();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((j & 0x380L) != 0L) {
                ObservableField ringToneField;
                if (alarmViewModel != null) {
                    // adsPreloadingEnabled is a plain field read together with ringToneNames, so
                    // it refreshes only when slot 7 changes, on a new model or on a full rebind.
                    adsPreloadingEnabled = alarmViewModel.adsPreloadingEnabled;
                    ringToneField = alarmViewModel.ringToneNames;
                } else {
                    ringToneField = null;
                    adsPreloadingEnabled = false;
                }
                updateRegistration(7, ringToneField);
                if (ringToneField != null) {
                    // ringToneNames holds the AdConfig handed to loadAdIntoContainer along with
                    // adsPreloadingEnabled.
                    adConfig = (AdConfig) ringToneField.get();
                } else {
                    adConfig = null;
                }
            } else {
                adConfig = null;
                adsPreloadingEnabled = false;
            }
            if ((j & 0x300L) != 0L && alarmViewModel != null) {
                // The callback is a plain field, so it is only re-read on a new model or a full
                // rebind and feeds the RecyclerItemClickListener below.
                clickListener = alarmViewModel.callback;
            } else {
                clickListener = null;
            }
        } else {
            clickListener = null;
            adConfig = null;
            dayValue = null;
            dateText = null;
            list = null;
            alarmText = null;
            adVisibility = 0;
            dividerVisibility = 0;
            selectionMode = false;
            dayVisibility = 0;
            editable = false;
            adsPreloadingEnabled = false;
        }
        // Runs only when the view model changed or on a full rebind. Each run replaces the item
        // touch listener added by the previous run.
        if ((j & 0x300L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "recycleView");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Context context = recyclerView.getContext();
            if (this.itemTouchListener != null) {
                recyclerView.removeOnItemTouchListener(this.itemTouchListener);
            }
            this.itemTouchListener = new RecyclerItemClickListener(context, recyclerView, clickListener);
            recyclerView.addOnItemTouchListener(this.itemTouchListener);
            // An already inflated stub gets the new model as variable 14 of its nested binding; a
            // stub that is not inflated yet gets nothing here.
            if (this.dayLayout.isInflated()) {
                this.dayLayout.getBinding().setVariable(14, alarmViewModel);
            }
        }
        if ((j & 0x308L) != 0L) {
            // The editable flag from slot 3 drives the RecyclerView's visibility through
            // bindVisibility.
            BindingAdaptersKt.bindVisibility(this.recyclerView, editable);
        }
        if ((j & 0x340L) != 0L) {
            RecyclerListBinder.bindList(this.recyclerView, list, true, true);
        }
        if ((j & 0x302L) != 0L) {
            this.adContainer.setVisibility(adVisibility);
        }
        if ((j & 0x380L) != 0L) {
            AdUtils.loadAdIntoContainer(this.adContainer, adConfig, adsPreloadingEnabled, false, true, false);
        }
        // Only 0x200: the click listeners do not depend on the model, so they are attached on a
        // full rebind and not on every model change.
        if ((j & 0x200L) != 0L) {
            this.cardView.setOnClickListener(this.toggleListener);
            this.rootLayout.setOnClickListener(this.cardListener);
        }
        if ((j & 0x301L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.cardView, selectionMode);
        }
        if ((j & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.entryHeader, alarmText);
            BindingAdaptersKt.bindTextVisibility(this.entryHeader, alarmText);
        }
        if ((j & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.entrySubHeader, dateText);
            BindingAdaptersKt.bindTextVisibility(this.entrySubHeader, dateText);
            this.divider.setVisibility(dividerVisibility);
        }
        if ((j & 0x310L) != 0L) {
            // When the stub is inflated, the Boolean goes to its binding as variable 8. When it is
            // not, only the stub's own visibility is set, and a ViewStub made visible (0) inflates
            // itself.
            if (this.dayLayout.isInflated()) {
                this.dayLayout.getBinding().setVariable(8, dayValue);
            }
            if (!this.dayLayout.isInflated()) {
                this.dayLayout.getViewStub().setVisibility(dayVisibility);
            }
        }
        // Runs on every pass, whatever bits were set, so the nested binding's pending changes are
        // applied in the same pass as this one.
        if (this.dayLayout.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.dayLayout.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough, because every mask in executeBindings includes 0x200.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int id) {
        // fieldId is the slot given to updateRegistration (0 isSelectionMode through 7
        // ringToneNames) and sets bit 1 << fieldId. id is the changed property id, and only 0, a
        // change of the whole value, marks the bit.
        switch (fieldId) {
            case 0:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is bound; other ids return false and leave the binding unchanged. A
        // value of another type throws ClassCastException before any flag is set.
        if (12 != variableId) {
            return false;
        }
        this.viewModel = (AlarmViewModel) variable;
        synchronized (this) {
            // 0x100 matches every per-field mask, so the next pass re-reads and re-registers all
            // eight observables of the new model and replaces the item touch listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
        return true;
    }
}
