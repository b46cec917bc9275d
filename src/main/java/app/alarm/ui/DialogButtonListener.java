/*
 * Click handler for the two buttons of VolumeListDialog. One button just closes the dialog; the
 * other hands the view model's timeout pair to the dialog's listener and then closes it.
 */
package app.alarm.ui;

import alarm.viewmodel.VolumeListViewModel;

import kotlin.Pair;

import di.module.KotlinHelpers;

import listener.RingtoneSelectionCallback;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 dismisses the dialog, otherwise the selection is passed on first
    public final int action;
    /**
     * Dialog whose viewModel, listener and dismiss are used on each click.
     */
    public final VolumeListDialog dialog;

    public DialogButtonListener(VolumeListDialog volumeListDialog, int i) {
        this.action = i;
        this.dialog = volumeListDialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        VolumeListDialog volumeListDialog = this.dialog;
        switch (this.action) {
            case 0:
                int i = VolumeListDialog.INITIAL_VALUE;
                KotlinHelpers.checkNotNullParameter(volumeListDialog, "this$0");
                volumeListDialog.dismiss();
                return;
            default:
                int i2 = VolumeListDialog.INITIAL_VALUE;
                KotlinHelpers.checkNotNullParameter(volumeListDialog, "this$0");
                VolumeListViewModel volumeListViewModel = volumeListDialog.viewModel;
                Pair selection = volumeListViewModel != null ? volumeListViewModel.timeout : null;
                RingtoneSelectionCallback selectionListener;
                // Dispatch is skipped when the view model, its pair or the listener is null, but
                // the dialog is still dismissed either way.
                if (!(selection == null || (selectionListener = volumeListDialog.listener) == null)) {
                    selectionListener.dispatchEvent(selection);
                }
                volumeListDialog.dismiss();
                return;
        }
    }
}
