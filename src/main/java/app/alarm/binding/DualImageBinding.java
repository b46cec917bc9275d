/*
 * Holds the views of a layout with a ConstraintLayout container and two image views, for a binding
 * subclass to fill in. The constructor stores each view in a final field and tells the superclass
 * it tracks no observable fields.
 */
package app.alarm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  public DualImageBinding(Object _bindingComponent, View _root,
      AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
  }
}
