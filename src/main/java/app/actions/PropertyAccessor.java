/*
 * Android Property that reads and writes one animated attribute, with kind choosing the target
 * type and the attribute. The options are uniform view scale, a FloatHolder value, a settings
 * sheet's translation shift, inverted progress, an AnimatedValue, a clear-all button's alpha, a
 * blocker view's paint alpha, or a connector's foreground alpha. The object passed to get and set
 * must be the type its kind expects, or the cast throws.
 */
package app.actions;

import android.util.Property;
import android.view.View;

import app.anim.FloatHolder;
import app.compat.ProgressState;
import app.effects.AnimatedValue;

import ch.android.launcher.settings.ui.SettingsBottomSheet;

import com.android.quickstep.views.ClearAllButton;
import com.google.android.apps.nexuslauncher.superg.QsbBlockerView;
import com.google.android.apps.nexuslauncher.superg.QsbConnector;

import di.module.Intrinsics;

public final class PropertyAccessor extends Property
{
    public final int kind;



    /**
     * The caller gives kind directly. The type and name only describe the Property and do not
     * affect the switch.
     */
    public PropertyAccessor(int key, Class type, String name)
    {
        super(type, name);
        this.kind = key;
    }

    /**
     * State 2 is named translationShift and every other state scaleXY. Behavior still follows
     * state, which is stored as kind.
     */
    public PropertyAccessor(Class type,int state)
    {
        super(type, state != 2 ? "scaleXY" : "translationShift");
        this.kind = state;
    }

    @Override
    public final Object get(Object key)
    {
        switch (this.kind)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter((View) key, "view");
                // Only scaleX is read while set writes both axes, so a view with unequal scales
                // reports its X scale.
                float customProperty = ((View) key).getScaleX();
                return customProperty;
            }
            case 1:
            {
                return  ((FloatHolder) key).value;
            }
            case 2:
            {
                Intrinsics.checkNotNullParameter((SettingsBottomSheet)key, "view");
                return  ((SettingsBottomSheet)key).translationShift;
            }
            case 3:
            {
                // Reads the complement of progress, so progress 0.25 reads as 0.75.
                return 1.0f -  ((ProgressState) key).progress;
            }
            case 4:
            {
                return  ((AnimatedValue) key).value;
            }
            case 5:
            {
                return  ((ClearAllButton) key).visibilityAlpha;
            }
            case 6:
            {
                // Paint alpha is an int from 0 to 255, so this kind and the default kind work with
                // Integer values, not floats.
                return  ((QsbBlockerView) key).paint.getAlpha();
            }
            default:
            {
                return  ((QsbConnector)key).foregroundAlpha;
            }
        }
    }

    @Override
    public final void set(Object mItem, Object value)
    {
        switch (this.kind)
        {
            case 0:
            {
                float scale = ((Number) value).floatValue();
                View view = (View) mItem;
                Intrinsics.checkNotNullParameter(view, "view");
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            case 1:
            {
                ((FloatHolder) mItem).setValue((Float)value);
                return;
            }
            case 2:
            {
                float factor = ((Number)value).floatValue();
                Intrinsics.checkNotNullParameter((SettingsBottomSheet)mItem, "view");
                SettingsBottomSheet.applyTranslationShift((SettingsBottomSheet)mItem,factor);
                return;
            }
            case 3:
            {
                ((ProgressState) mItem).setInvertedProgress((Float)value);
                return;
            }
            case 4:
            {
                ((AnimatedValue)  mItem).setValue((Float)value);
                return;
            }
            case 5:
            {
                ((ClearAllButton) mItem).setVisibilityAlpha((Float)value);
                return;
            }
            case 6:
            {
                QsbBlockerView qsbBlockerView = ((QsbBlockerView)mItem);
                Integer alpha = (Integer) value;
                qsbBlockerView.paint.setAlpha(alpha);
                // At alpha 0 the view skips drawing entirely. Any nonzero alpha turns drawing back
                // on before the invalidate.
                qsbBlockerView.setWillNotDraw(alpha==0);
                qsbBlockerView.invalidate();
                return;
            }
            default:
            {
                QsbConnector qsbConnector = ((QsbConnector)mItem);
                int value1 = (Integer) value;
                int i = QsbConnector.initMarker;
                // An unchanged value returns without invalidating, so repeated equal frames cause
                // no redraw.
                if (qsbConnector.foregroundAlpha != value1)
                {
                    qsbConnector.foregroundAlpha = value1;
                    qsbConnector.invalidate();
                    return;
                }
            }
        }
    }
}
