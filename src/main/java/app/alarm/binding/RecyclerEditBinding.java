/*
 * Abstract binding for a layout that pairs an edit text with a RecyclerView and an image view.
 * Subclasses take a SearchViewModel through setViewModel, and the base class is given room for 4
 * observable local fields.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.SearchViewModel;

public abstract class RecyclerEditBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  public final  AppCompatImageView imageView;

  public final  RecyclerView recyclerView;

  public final  AppCompatEditText editText;

  public SearchViewModel viewModel;

  public RecyclerEditBinding(final Object _bindingComponent, final View _root, final  AppCompatImageView imageView, final  RecyclerView recyclerView, final  AppCompatEditText editText) {
    super(_bindingComponent, _root, 4);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  public abstract void setViewModel(SearchViewModel ClockSearchViewModel);
}
