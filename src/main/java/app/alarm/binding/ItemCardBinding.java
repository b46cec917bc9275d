/*
 * Abstract card item binding holding an image view, a title text and a container view, plus two
 * untyped slots, data and extraData, for subclasses. It observes no fields, so it passes 0 to
 * ViewDataBinding.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final  AppCompatImageView imageView;

  public final  AppCompatTextView titleText;

  public final  View container;

  public Object extraData;

  public Object data;

  public ItemCardBinding(final Object _bindingComponent, final View _root, final  CardView container, final  AppCompatImageView imageView, final  AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
  }
  /**
   * Same fields in a different argument order: here container comes last and is an image view
   * rather than a CardView.
   */
  public ItemCardBinding(final Object _bindingComponent, final View _root, final  AppCompatImageView imageView, final  AppCompatTextView titleText, final  AppCompatImageView container) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.container = container;
  }
}
