/*
 * Plays a looping preview of the chosen ringtone for the picker screen and keeps its volume in
 * step with a slider. selectedRingtone starts as the default tone and is what playRingtone plays.
 * setVolumeLevel turns the slider value into volumePercent and applies it to a playing Ringtone.
 * onCleared stops playback when the ViewModel goes away, and isPlaying is the flag playRingtone
 * checks first.
 */
package alarm.viewmodel;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.alarm.AlarmRepositoryCall;
import app.connectivity.CommonUtils;

import com.bumptech.glide.MiscUtilsKt;
import com.welrovan.android.fenlerix.data.model.RingToneModel;

import dispatch.Dispatcher;
import support.StdlibUtils;

import java.math.BigDecimal;

public final class RingtonePreviewViewModel extends AndroidViewModel {
    public Ringtone currentRingtone;
    public Handler volumeHandler;
    public int volumePercent;
    public final Application app;
    public final Dispatcher dispatcher;
    public final AlarmRepositoryCall getAllRingToneListUseCase;
    public RingToneModel selectedRingtone;
    public final ObservableField ringtoneList;
    public final MutableLiveData ringtoneLiveData;
    public final MutableLiveData playStateLiveData;
    public final ObservableBoolean isPlaying;
    public final int maxVolume;
    public final ObservableInt volumeLevel;
    public String ringtoneTitle;
    public final RingtoneItemListener ringtoneListener;

    public RingtonePreviewViewModel(
        Application application,
        Dispatcher dispatcher,
        AlarmRepositoryCall getAllRingToneListUseCase
    ) {
        super(application);
        this.app = application;
        this.dispatcher = dispatcher;
        this.getAllRingToneListUseCase = getAllRingToneListUseCase;

        this.selectedRingtone = MiscUtilsKt.createDefaultRingtone(application);
        this.ringtoneList = new ObservableField();
        this.ringtoneLiveData = new MutableLiveData();
        this.playStateLiveData = new MutableLiveData();
        this.isPlaying = new ObservableBoolean(false);
        this.maxVolume = 100;
        this.volumeLevel = new ObservableInt();
        this.ringtoneTitle = "Alarm";
        this.ringtoneListener = new RingtoneItemListener(this);
    }

    /**
     * With the flag false, a call acts as a toggle: a playing preview stops and the call returns,
     * otherwise playback starts and the play-click event is tracked with ringtoneTitle. With the
     * flag true, a playing preview is stopped and at once restarted from selectedRingtone, and
     * nothing is tracked.
     */
    public final void playRingtone(boolean isUserAction) {
        if (this.isPlaying.get()) {
            Ringtone ringtone = this.currentRingtone;
            if (ringtone != null && ringtone.isPlaying()) {
                Ringtone ringtone2 = this.currentRingtone;
                if (ringtone2 != null) {
                    ringtone2.stop();
                }
                Handler handler = this.volumeHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                this.volumeHandler = null;
                this.isPlaying.set(false);
                if (!isUserAction) {
                    return;
                }
            }
        }
        // A null uri falls back to the default tone's uri. If that is null too, nothing plays and
        // isPlaying keeps the value it had.
        this.volumeHandler = new Handler(Looper.getMainLooper());
        Uri actualUri = this.selectedRingtone.getUri();
        if (actualUri == null) {
            actualUri = MiscUtilsKt.createDefaultRingtone(this.app).getUri();
        }
        if (actualUri != null) {
            // volumePercent over 100 gives the 0 to 1 gain that Ringtone.setVolume takes; for
            // example, 40 becomes 0.4f. BigDecimal.divide without rounding works because any
            // integer over 100 has an exact decimal result.
            BigDecimal bigDecimal = BigDecimal.valueOf(this.volumePercent);
            BigDecimal bigDecimal2 = BigDecimal.valueOf(100);
            float volume = bigDecimal.divide(bigDecimal2).floatValue();
            this.currentRingtone = RingtoneManager.getRingtone(this.app, actualUri);
            Ringtone r2 = this.currentRingtone;
            if (r2 != null) {
                r2.setAudioAttributes(new AudioAttributes.Builder().setUsage(4).setContentType(4).build());
            }
            Ringtone r22 = this.currentRingtone;
            if (r22 != null) {
                // Looping keeps the preview sounding until the next call or onCleared stops it.
                r22.setLooping(true);
            }
            Ringtone r23 = this.currentRingtone;
            if (r23 != null) {
                r23.setVolume(volume);
            }
            this.isPlaying.set(true);
            Ringtone r24 = this.currentRingtone;
            if (r24 != null) {
                r24.play();
            }
        }
        if (!isUserAction) {
            CommonUtils.trackEvent$default(
                "MinusOne_Alarm_Ringtone_Play_Click",
                null,
                this.ringtoneTitle,
                null,
                null,
                null,
                58
            );
        }
    }

    /**
     * Derives volumePercent as round(value * maxVolume / 100). With maxVolume 100 this equals the
     * value, so 65 gives 65 and a gain of 0.65f. The gain reaches a preview that is already
     * playing; otherwise playRingtone reads volumePercent on its next start.
     */
    public final ObservableInt setVolumeLevel(int newVolume) {
        this.volumeLevel.set(newVolume);
        double d = this.maxVolume;
        this.volumePercent = StdlibUtils.roundToInt((this.volumeLevel.get() * d) / 100.0d);
        BigDecimal bigDecimal = BigDecimal.valueOf(this.volumePercent);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(100);
        float finalVolume = bigDecimal.divide(bigDecimal2).floatValue();
        Ringtone ringtone = this.currentRingtone;
        if (ringtone != null) {
            ringtone.setVolume(finalVolume);
        }
        return this.volumeLevel;
    }

    /**
     * The picker rows for the listed ringtones, the default tone first; the row whose id is
     * selectedId is marked selected (see RingtoneListBuilder).
     */
    public final java.util.List saveRingtones(int selectedId, java.util.List ringtones) {
        // Runs the builder's body directly on the caller's thread and returns its list, without
        // launching a coroutine.
        return (java.util.List) new RingtoneListBuilder(this, selectedId, ringtones, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (this.currentRingtone != null) {
            this.currentRingtone.stop();
        }
        if (this.volumeHandler != null) {
            this.volumeHandler.removeCallbacksAndMessages(null);
        }
        this.volumeHandler = null;
        this.isPlaying.set(false);
    }
}
