/*
 * Row holder for SearchEngineAdapter: it finds the text1 CheckedTextView, tints it with the theme
 * accent color and listens for clicks. A click puts the provider at this row's adapter position on
 * the dialog, saves it to shared preferences under the dialog's key and then dismisses the dialog.
 */
package app.preference;


import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Utilities;

import app.actions.LauncherDataStore;
import app.search3.SearchProvider;

import theme.color.AppTheme;

public final class SearchEngineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckedTextView textView;
    public final SearchEngineAdapter adapter;

    public SearchEngineViewHolder(SearchEngineAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View viewFindViewById = view.findViewById(android.R.id.text1);
        // Throws if the inflated row has no view with the id text1.
        di.module.Intrinsics.checkNotNull(viewFindViewById);
        CheckedTextView checkedTextView = (CheckedTextView) viewFindViewById;
        checkedTextView.setOnClickListener(this);
        AppTheme.Holder appTheme = AppTheme.Companion;
        Context context = checkedTextView.getContext();
        di.module.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // One accent-colored list tints both the check mark drawable and the background.
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(appTheme.getInstance(context).getAccentColor());
        checkedTextView.setCompoundDrawableTintList(colorStateListValueOf);
        checkedTextView.setBackgroundTintList(colorStateListValueOf);
        this.textView = checkedTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        di.module.Intrinsics.checkNotNullParameter(v, "v");
        RecyclerPreferenceDialog recyclerPreferenceDialog = this.adapter.dialog;
        int bindingAdapterPosition = getBindingAdapterPosition();
        // The dialog's storage must be set first, because the preference write below reads it back
        // from the dialog.
        recyclerPreferenceDialog.storage = (SearchProvider) this.adapter.items.get(bindingAdapterPosition);
        RecyclerPreferenceDialog recyclerPreferenceDialog2 = this.adapter.dialog;
        FragmentActivity activity = recyclerPreferenceDialog2.getActivity();

        boolean IS_NEW_Q = Utilities.IS_NEW_Q;
        // Stores String.valueOf of the provider under the key from keyArgument; apply() queues the
        // write asynchronously.
        LauncherDataStore.getInstance(activity).sharedPrefs.edit().putString((String) recyclerPreferenceDialog2.keyArgument.getValue(), String.valueOf(recyclerPreferenceDialog2.storage)).apply();
        // Dismisses after the write is queued, so the selection is saved even though the dialog
        // closes at once.
        recyclerPreferenceDialog2.dismiss();
    }
}
