/*
 * A Parcelable list row for one alarm or reminder, which the recycler diffing compares through
 * DiffItem. Immutable alarm data comes in through the constructor. Mutable UI state sits next to
 * it and is changed by the coroutines of this package: selected, enabledState, alarmState,
 * position and checked. isSameItem matches rows by id, and isContentSame decides whether a matched
 * row must be redrawn. writeToParcel writes only the constructor values, in constructor order.
 */
package alarm.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.welrovan.android.fenlerix.data.model.AlarmType;

import app.recycler.DiffItem;

import java.util.concurrent.TimeUnit;

import listeners.LongClickListener;

import reminders.ReminderSource;

import parcel.CreatorFactory;

public final class AlarmListItem implements Parcelable, DiffItem {
   public static final Creator<AlarmListItem> CREATOR = new CreatorFactory(10);
   public final int id;
   public final String label;
   public final boolean enabled;
   public final int hour;
   public final int minute;
   public final long timeMillis;
   public final int repeatDays;
   public final boolean vibrate;
   public final boolean recurring;
   public final String ringtone;
   public final int snoozeMinutes;
   public final int snoozeCount;
   public final String memo;
   public final int volume;
   public final int fadeSeconds;
   public final TimeUnit timeUnit;
   public final AlarmType alarmType;
   /**
    * Toggled by SelectionToggleCoroutine and cleared by AlarmClickCoroutine. It is not part of the
    * content comparison and is not written to the parcel.
    */
   public final ObservableBoolean selected;
   public final LongClickListener menuState;
   /**
    * Starts from enabled, but ToggleAlarmCoroutine sets it on its own afterwards, so it can differ
    * from the final enabled field.
    */
   public final ObservableBoolean enabledState;
   public ReminderSource reminderSource;
   public TurnBackAlarmCardModel alarmState;
   /**
    * Set to -1 in the constructor, which stands for a row that has not yet been given a position.
    */
   public int position;
   public boolean checked;

   public AlarmListItem(int id, String label, boolean enabled, int hour, int minute, long timeMillis, int repeatDays, boolean vibrate, boolean recurring, String ringtone, int snoozeMinutes, int snoozeCount, String memo, int volume, int fadeSeconds, TimeUnit timeUnit, AlarmType alarmType) {
      // A null alarmType fails here straight away. writeToParcel later calls alarmType.name() with
      // no check of its own.
      di.module.Intrinsics.checkNotNullParameter(alarmType, "type");
      this.id = id;
      this.label = label;
      this.enabled = enabled;
      this.hour = hour;
      this.minute = minute;
      this.timeMillis = timeMillis;
      this.repeatDays = repeatDays;
      this.vibrate = vibrate;
      this.recurring = recurring;
      this.ringtone = ringtone;
      this.snoozeMinutes = snoozeMinutes;
      this.snoozeCount = snoozeCount;
      this.memo = memo;
      this.volume = volume;
      this.fadeSeconds = fadeSeconds;
      this.timeUnit = timeUnit;
      this.alarmType = alarmType;
      this.selected = new ObservableBoolean(false);
      this.position = -1;
      this.menuState = new LongClickListener(this, 4);
      this.enabledState = new ObservableBoolean(this.enabled);
   }

   /**
    * Returns true only for another AlarmListItem that matches on enabled, label, hour, minute,
    * timeMillis, repeatDays, alarmState and checked. A change that touches only ringtone, vibrate,
    * snooze, memo, volume or selected does not count as a content change.
    */
   @Override
   public boolean isContentSame(DiffItem other) {
      AlarmListItem otherItem;
      boolean same;
      compare: {
         if (other instanceof AlarmListItem) {
            otherItem = (AlarmListItem)other;
            if (this.enabled == otherItem.enabled) {
               String otherLabel = otherItem.label;
               // The label comparison is case-sensitive because ignoreCase is false, and two null
               // labels count as equal. alarmState is compared with a null-safe equals, so two
               // null card models match.
               if (kotlin.text.StringsKt.equals(this.label, otherLabel, false) && this.hour == otherItem.hour && this.minute == otherItem.minute && this.timeMillis == otherItem.timeMillis && this.repeatDays == otherItem.repeatDays && di.module.Intrinsics.areEqual(this.alarmState, otherItem.alarmState) && this.checked == otherItem.checked) {
                  same = true;
                  break compare;
               }
            }
         }

         same = false;
      }

      return same;
   }

   /**
    * Row identity comes from id alone. Two items with the same id are the same row even if every
    * other field differs.
    */
   @Override
   public boolean isSameItem(DiffItem other) {
      boolean same;
      compare: {
         if (other instanceof AlarmListItem) {
            AlarmListItem otherItem = (AlarmListItem)other;
            if (this.id == otherItem.id) {
               same = true;
               break compare;
            }
         }

         same = false;
      }

      return same;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      di.module.Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.id);
      out.writeString(this.label);
      out.writeInt(this.enabled ? 1 : 0);
      out.writeInt(this.hour);
      out.writeInt(this.minute);
      out.writeLong(this.timeMillis);
      out.writeInt(this.repeatDays);
      out.writeInt(this.vibrate ? 1 : 0);
      out.writeInt(this.recurring ? 1 : 0);
      out.writeString(this.ringtone);
      out.writeInt(this.snoozeMinutes);
      out.writeInt(this.snoozeCount);
      out.writeString(this.memo);
      out.writeInt(this.volume);
      out.writeInt(this.fadeSeconds);
      TimeUnit unit = this.timeUnit;
      // timeUnit is optional, so a presence int comes first. A null unit writes only 0.
      // TimeUnit.MINUTES writes 1 and then the string "MINUTES".
      if (unit == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(unit.name());
      }

      // Written last, by enum name, so the reading side has to map this string back to an
      // AlarmType constant.
      out.writeString(this.alarmType.name());
   }

   public final int getId() {
      return this.id;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean isRecurring() {
      return this.recurring;
   }

   public final ObservableBoolean getEnabledState() {
      return this.enabledState;
   }
}
