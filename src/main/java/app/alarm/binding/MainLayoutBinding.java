/*
 * Holds the views of a screen with a list, a frame layout, a card, two header texts, a divider and
 * a stub-backed day layout, for subclasses to bind. The superclass is told to track up to eight
 * observable fields. viewModel is not set here and stays null until something assigns it.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import alarm.viewmodel.AlarmViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout adContainer;

  public AlarmViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ViewStubProxy, so its view and binding exist only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy dayLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView entrySubHeader;

  @NonNull
  public final AppCompatTextView entryHeader;

  public MainLayoutBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, FrameLayout adContainer, MaterialCardView cardView,
      AppCompatTextView entryHeader, AppCompatTextView entrySubHeader, ViewStubProxy dayLayout,
      View divider) {
    super(_bindingComponent, _root, 8);
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.entryHeader = entryHeader;
    this.entrySubHeader = entrySubHeader;
    this.dayLayout = dayLayout;
    this.divider = divider;
  }
}
