/*
 * Gives ringtone rows a reference to their RingtonePreviewViewModel and adds no methods of its
 * own.
 */
package alarm.viewmodel;

public final class RingtoneItemListener implements ItemClickListener {
    public final RingtonePreviewViewModel viewModel;

    public RingtoneItemListener(RingtonePreviewViewModel ringtoneViewModel){
        viewModel = ringtoneViewModel;
    }
}
