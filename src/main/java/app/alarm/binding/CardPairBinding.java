/*
 * Holds two card views for a data-bound layout; the constructor's first card becomes cardStart and
 * the second cardEnd, both fixed once built.
 */
package app.alarm.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding extends ViewDataBinding {
    public final CardView cardEnd;
    public final CardView cardStart;

    public CardPairBinding(Object obj, View view, CardView cardView, CardView cardView2) {
        super(obj, view, 0);
        this.cardStart = cardView;
        this.cardEnd = cardView2;
    }
}
