package alarm.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds a ViewModel together with an integer kind, with no behavior of its own.
 */
public final class ViewModelEntry implements w5.b_2 {
   public final int kind;
   public final ViewModel viewModel;

   public ViewModelEntry(ViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
