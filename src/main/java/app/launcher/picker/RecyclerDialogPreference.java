/*
 * Dialog preference whose dialog holds a RecyclerView. The constructor builds a themed context
 * from a LightThemeSet and sets the dialog layout. When the dialog view is bound, the subclass
 * fills the RecyclerView found in it, and a task is then posted to the view.
 */
package app.launcher.picker;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.core.LightThemeSet;

public abstract class RecyclerDialogPreference extends DialogPreference {
   public static final int DEFAULT_MODE;
   public final ContextThemeWrapper themedContext;

   static {
      DEFAULT_MODE = 0;
   }

   public RecyclerDialogPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      int appTheme = new LightThemeSet(1).resolveTheme(context);
      this.themedContext = new ContextThemeWrapper(context, appTheme);
      this.setDialogLayoutResource(2131624111);
   }

   public abstract void populateRecyclerView(RecyclerView recyclerView);

   @Override
   public final void onBindDialogView(View view) {
      super.onBindDialogView(view);
      View toLayout = view.findViewById(2131428059);
      this.populateRecyclerView((RecyclerView)toLayout);
      // This is posted to run later on the view's thread, after populateRecyclerView has returned.
      view.post(new androidx.constraintlayout.helper.widget.a_2(this, 21));
   }
}
