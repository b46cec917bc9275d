package alarm.viewmodel;

/**
 * Click listener for ringtone rows; it holds a reference to its view model.
 */
public final class RingtoneItemListener implements ItemClickListener {
    public final RingtoneViewModel viewModel;

    public RingtoneItemListener(RingtoneViewModel ringtoneViewModel){
        viewModel = ringtoneViewModel;
    }
}
