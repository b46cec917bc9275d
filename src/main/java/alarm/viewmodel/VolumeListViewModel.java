/*
 * Fills a list of picker rows from a config JSON list of integers chosen by key, showing each
 * value in seconds or whole minutes.
 */
package alarm.viewmodel;

import androidx.lifecycle.ViewModel;

import app.abtest.FeatureFlags;
import app.recycler.ItemModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VolumeListViewModel extends ViewModel {
    public Pair timeout;
    public final ArrayList<ItemModel> volumeItems = new ArrayList<>();

    public final void loadItems(String key) {
        Type listType = new TypeToken<List<Integer>>() {}.getType();
        // The key picks the config entry: AutoDismissList, snoozeList or volumeList, and any other
        // key also reads volume_crescendo. The JSON must be an integer array such as [30,60,300].
        List<Integer> values = (List) new Gson().fromJson((String) ((key.hashCode() == -2045120263 && key.equals("AutoDismissList")) ? FeatureFlags.getConfigValue("timer_auto_dismiss_time") : (key.hashCode() == 1119768484 && key.equals("snoozeList")) ? FeatureFlags.getConfigValue("snooze_time_list") : (key.hashCode() == -1552814376 && key.equals("volumeList")) ? FeatureFlags.getConfigValue("volume_crescendo") : FeatureFlags.getConfigValue("volume_crescendo")), listType);
        for (Integer num : values) {
            int it = num.intValue();
            // Values of a minute or more are shown in whole minutes
            if (it > 0) {
                int minutes = (int) TimeUnit.SECONDS.toMinutes(it);
                if (minutes < 1) {
                    this.volumeItems.add(createVolumeRow(it, TimeUnit.SECONDS));
                } else {
                    this.volumeItems.add(createVolumeRow(minutes, TimeUnit.MINUTES));
                }
            } else {
                this.volumeItems.add(createVolumeRow(it, TimeUnit.SECONDS));
            }
        }
    }

    /**
     * Each row uses the same layout id and holds a SnoozeDurationLabel under key 15, whose
     * VolumeRowSelector refers back to this ViewModel.
     */
    public final ItemModel createVolumeRow(int value, TimeUnit unit) {
        ItemModel itemModel = new ItemModel(2131624353);
        itemModel.putValue(15, new SnoozeDurationLabel(new VolumeRowSelector(this), value, unit));
        return itemModel;
    }
}
