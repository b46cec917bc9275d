/*
 * Binds a TurnBackAlarmCardModel to a card made of a text view, an icon and a ConstraintLayout
 * root. setState stores the model, raises dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 4. executeBindings takes and clears the flags under the lock. When either bit is set,
 * it reads the model's state and text to choose the icon, the text and the root background.
 */
package app.alarm.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState;
import alarm.viewmodel.TurnBackAlarmCardModel;

@SuppressWarnings("unchecked")
public final class TurnBackOnAlarmBinding extends AlarmViewModel2 {
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the model changed and bit 4 means a full refresh. The constructor starts it at
     * -1 before invalidateAll sets 4.
     */
    public long dirtyFlags;

    public TurnBackOnAlarmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TurnBackOnAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (AppCompatImageView) bindings[1]);
        dirtyFlags = -1;
        this.ctaText.setTag((Object) null);
        this.iconView.setTag((Object) null);
        // Slot 0 is the root ConstraintLayout. It is kept because executeBindings sets its
        // background and uses its context to load the drawable.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(TurnBackAlarmCardModel turnBackAlarmCardModel) {
        this.cardModel = turnBackAlarmCardModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 12 matches the variable id that setVariable routes here.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 12 takes a TurnBackAlarmCardModel and id 4 takes a String, each cast throwing on a
        // wrong type. Any other id returns false.
        if (12 == i) {
            setState((TurnBackAlarmCardModel) obj);
        } else if (4 != i) {
            return false;
        } else {
            String value = (String) obj;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        int i;
        int imageRes;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing inside the lock means a setState arriving during the pass sets a fresh bit
            // and triggers another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        TurnBackAlarmCardModel turnBackAlarmCardModel = this.cardModel;
        String str = null;
        // Mask 5 tests bits 1 and 4, so either a new model or invalidateAll recomputes all three
        // views.
        if ((j & 5) != 0) {
            TurnBackOnAlarmState state = null;
            if (turnBackAlarmCardModel != null) {
                state = turnBackAlarmCardModel.state;
                // SHOW_NEXT_ALARM_RING picks the first icon resource and every other state picks
                // the second. A null model leaves imageRes at 0 and both text and state null.
                imageRes = state == TurnBackOnAlarmState.SHOW_NEXT_ALARM_RING ? 2131231339 : 2131231104;
                str = turnBackAlarmCardModel.ctaText;
            } else {
                imageRes = 0;
            }
            // Only SHOW_TURN_BACK_ON sets z. A null model gives a null state, so z is false.
            z = state == TurnBackOnAlarmState.SHOW_TURN_BACK_ON;
            if ((j & 5) != 0) {
                if (z) {
                    j |= 16;
                    j |= 64;
                } else {
                    j |= 8;
                    j |= 32;
                }
            }
            i = getColorFromResource(this.ctaText, 2131100835);
            // With z false the drawable is null, so the root's background is cleared rather than
            // left over from an earlier state.
            drawable = z ? AppCompatResources.getDrawable(this.mboundView0.getContext(), 2131230959) : null;
        } else {
            i = 0;
            imageRes = 0;
            drawable = null;
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.ctaText, str);
            this.ctaText.setTextColor(i);
            AppCompatImageView appCompatImageView = this.iconView;
            appCompatImageView.setImageResource(imageRes);
            ViewBindingAdapter.setBackground(this.mboundView0, drawable);
        }
    }
}
