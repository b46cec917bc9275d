/*
 * Base binding that keeps a RecyclerView and its ConstraintLayout container in final fields. The
 * superclass is told it tracks no observable fields, so subclasses only need dirty-flag handling.
 */
package app.alarm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
