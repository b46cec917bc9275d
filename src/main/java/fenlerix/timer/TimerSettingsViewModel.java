/*
 * View model for the timer settings screen, holding the chosen ringtone, volume, vibration and
 * auto-dismiss duration as plain fields and data-binding observables. selectRingtone updates the
 * name and validity observables and launches a tracking job. setVolumeProgress turns slider
 * progress into the stored volume and the preview player's volume, and setDuration formats a label
 * for a duration pair. SaveTimerSettingsJob later reads these fields to save them.
 */
package fenlerix.timer;

import android.app.Application;
import android.media.Ringtone;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import dispatch.Dispatcher;

import kotlin.Pair;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.alarm.AlarmRepositoryCall;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimerSettingsViewModel extends AndroidViewModel {
    public RingToneModel selectedRingtone;
    public Ringtone ringtonePlayer;
    public Handler handler;
    /**
     * Rounded volume set by setVolumeProgress; SaveTimerSettingsJob saves and tracks this value,
     * not volumeProgress.
     */
    public int volume;
    public final Application app;
    public final Dispatcher dispatcher;
    public final AlarmRepositoryCall ringToneListUseCase;
    public final int maxProgress;
    public final MutableLiveData messageEvent;
    public final MutableLiveData resultEvent;
    public final ObservableField ringtoneValid;
    public final ObservableField ringtoneName;
    public final ObservableBoolean loading;
    public final ObservableField durationText;
    public final ObservableInt volumeProgress;
    public final ObservableField vibrationEnabled;
    public final int maxVolume;
    /**
     * Auto-dismiss length as a (count, TimeUnit) pair. It starts at 30 seconds and is replaced
     * through setDuration.
     */
    public Pair duration;

    public TimerSettingsViewModel(Application app, Dispatcher dispatcher, AlarmRepositoryCall getAllRingToneListUseCase) {
        super(app);
        this.app = app;
        this.dispatcher = dispatcher;
        ringToneListUseCase = getAllRingToneListUseCase;
        maxProgress = 50;
        messageEvent = new MutableLiveData<>();
        resultEvent = new MutableLiveData<>();
        ringtoneValid = new ObservableField<>(Boolean.TRUE);
        ringtoneName = new ObservableField<>();
        loading = new ObservableBoolean(false);
        durationText = new ObservableField<>("");
        volumeProgress = new ObservableInt();
        vibrationEnabled = new ObservableField<>();
        maxVolume = 100;
        duration = new Pair(30, TimeUnit.SECONDS);
    }

    public final void selectRingtone(RingToneModel ringtone) {
        selectedRingtone = ringtone;
        ringtoneName.set(ringtone != null ? ringtone.getName() : null);
        RingToneModel selected = selectedRingtone;
        ObservableField ringtoneValid = this.ringtoneValid;
        Integer id;
        // Only a ringtone whose id is exactly -1 is marked invalid; a null ringtone or a null id
        // counts as valid.
        if (selected != null && (id = selected.getId()) != null && id.intValue() == -1) {
            ringtoneValid.set(Boolean.FALSE);
        } else {
            ringtoneValid.set(Boolean.TRUE);
        }
        // Tracking is skipped for null, so clearing the selection sends no event.
        if (ringtone != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, CoroutineStart.DEFAULT,
                    new RingtoneSelectedTrackJob(ringtone, null));
        }
    }

    public final ObservableInt setVolumeProgress(int progress) {
        ObservableInt volumeProgress = this.volumeProgress;
        volumeProgress.set(progress);
        // With maxVolume 100 the volume equals the progress rounded to an int: progress 37 gives
        // volume 37 and a player volume of 0.37. Dividing by 100 always terminates, so
        // BigDecimal.divide without a scale cannot throw here.
        BigDecimal decimal = BigDecimal.valueOf(volume = MathKt.roundToInt((double) maxVolume * volumeProgress.get() / 100.0));
        BigDecimal hundred = BigDecimal.valueOf(100);
        float floatValue = decimal.divide(hundred).floatValue();
        Ringtone player = ringtonePlayer;
        // If no preview player is set yet, only the fields change.
        if (player != null) {
            player.setVolume(floatValue);
        }
        return volumeProgress;
    }

    public final void setDuration(Pair duration) {
        Object first = duration.getFirst();
        Number number = (Number) first;
        String durationValue;
        // A count of 1 gets the singular label "1 Minute", and this branch does not read the unit.
        if (number.intValue() == 1) {
            durationValue = first + " Minute";
        } else if (number.intValue() > 0) {
            String unitName = ((TimeUnit) duration.getSecond()).name();
            Locale locale = Locale.getDefault();
            String timeUnit = unitName.toLowerCase(locale);
            // Capitalise the unit name, e.g. "seconds" -> "Seconds"
            if (timeUnit.length() > 0) {
                String head = String.valueOf(Character.toTitleCase(timeUnit.charAt(0)));
                String tail = timeUnit.substring(1);
                timeUnit = head + tail;
            }
            durationValue = first + " " + timeUnit;
        } else {
            // Zero or negative counts show "None".
            durationValue = "None";
        }
        // The pair is stored whatever its count, so SaveTimerSettingsJob still saves a zero
        // duration.
        this.duration = duration;
        durationText.set(durationValue);
    }
}
