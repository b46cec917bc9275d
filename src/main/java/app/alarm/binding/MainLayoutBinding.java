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

/**
 * Base binding for the main alarm screen: list, stub, card and texts, plus the view model
 * variable.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not final and not annotated; it is null until assigned.
   */
  public AlarmViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Proxy for a view stub, whose view exists only once inflated.
   */
  @NonNull
  public final ViewStubProxy stubView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public MainLayoutBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, FrameLayout frameLayout, MaterialCardView cardView,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ViewStubProxy stubView,
      View divider) {
    // Eight observable field slots are reserved for the implementing binding.
    super(_bindingComponent, _root, 8);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stubView = stubView;
    this.divider = divider;
  }
}
