/*
 * Base binding that keeps one image view in a final field and tells the superclass it observes no
 * fields.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  public ImageViewBinding(Object _bindingComponent, View _root,
      ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
