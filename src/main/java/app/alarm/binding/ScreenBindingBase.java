/*
 * Abstract binding base that stores twelve views of its layout as final fields, plus a mutable
 * TimerViewModel2 reference. It holds no binding logic of its own: subclasses cast the views from
 * their mapped array, pass them in, and own all change tracking.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import fenlerix.timer.TimerViewModel2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base binding for the timer card screen. It holds the card's views, under the names
 * TimerScreenBinding reads them by, and the TimerViewModel2 variable, which subclasses fill from
 * their mapped views.
 */
public abstract class ScreenBindingBase extends ViewDataBinding {

    public final CardView card;
    public final FrameLayout adContainer;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialCardView timerScreenButton;
    public final AppCompatTextView presetOneView;
    public final AppCompatTextView presetTenView;
    public final AppCompatTextView presetThirtyView;
    public final ImageView startButton;
    public final LinearLayout pickersContainer;
    public final ImageView subtitleView;
    public final ImageView presetLabel;
    public final TextView hintText;

    /**
     * The constructor leaves this null, and it stays null until a subclass assigns it. Code
     * reading it must allow for null.
     */
    public TimerViewModel2 viewModel;

    /**
     * Views arrive already cast by the subclass, and this constructor only stores them. Their
     * parameter order is what subclasses must match.
     */
    public ScreenBindingBase(Object dataBindingComponent, View rootView, CardView card, FrameLayout adContainer, CircularProgressIndicator progressIndicator, MaterialCardView timerScreenButton, AppCompatTextView presetOneView, AppCompatTextView presetTenView, AppCompatTextView presetThirtyView, ImageView startButton, LinearLayout pickersContainer, ImageView subtitleView, ImageView presetLabel, TextView hintText) {
        // Reserves 14 local observable slots, so subclasses may register observables in slots 0 to
        // 13.
        super(dataBindingComponent, rootView, 14);
        this.card = card;
        this.adContainer = adContainer;
        this.progressIndicator = progressIndicator;
        this.timerScreenButton = timerScreenButton;
        this.presetOneView = presetOneView;
        this.presetTenView = presetTenView;
        this.presetThirtyView = presetThirtyView;
        this.startButton = startButton;
        this.pickersContainer = pickersContainer;
        this.subtitleView = subtitleView;
        this.presetLabel = presetLabel;
        this.hintText = hintText;
    }
}
