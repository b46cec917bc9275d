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
 * Base binding for the timer card screen. It holds the card's views and the TimerViewModel2
 * variable, which subclasses fill from their mapped views.
 */
public abstract class ScreenBindingBase extends ViewDataBinding {

    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialCardView cardContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final ImageView iconView;
    public final LinearLayout buttonsContainer;
    public final ImageView arrowIcon;
    public final ImageView statusIcon;
    public final TextView hintText;

    public TimerViewModel2 viewModel;

    public ScreenBindingBase(Object dataBindingComponent, View rootView, CardView cardView, FrameLayout frameLayout, CircularProgressIndicator progressIndicator, MaterialCardView cardContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView timeText, ImageView iconView, LinearLayout buttonsContainer, ImageView arrowIcon, ImageView statusIcon, TextView hintText) {
        // 14 observable registration slots are reserved for the subclass's updateRegistration
        // calls.
        super(dataBindingComponent, rootView, 14);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.progressIndicator = progressIndicator;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconView = iconView;
        this.buttonsContainer = buttonsContainer;
        this.arrowIcon = arrowIcon;
        this.statusIcon = statusIcon;
        this.hintText = hintText;
    }
}
