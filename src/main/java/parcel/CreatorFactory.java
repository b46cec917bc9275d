package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

import app.model2.JobSpec;

/**
 * One Parcelable.Creator shared by several parcelable classes; {@code kind}, fixed at
 * construction, picks the class it rebuilds. Kind 9 is the alarm row {@link JobSpec}, read in the
 * order of JobSpec.writeToParcel.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 4:
                // app.parcel.NamedCounter: its name, then its counter value.
                return new app.parcel.NamedCounter(in);
            case 9:
                return new JobSpec(in.readInt(), in.readString(), in.readInt() != 0, in.readInt() != 0,
                        in.readInt(), in.readInt(), in.readLong(), in.readInt(), in.readInt(),
                        in.readInt() != 0, in.readInt() != 0, in.readString(), in.readInt(), in.readInt(),
                        in.readInt(), in.readInt(), in.readInt(),
                        in.readInt() == 0 ? null : TimeUnit.valueOf(in.readString()));
            case 10:
                // alarm.viewmodel.AlarmListItem, in its writeToParcel order.
                return new alarm.viewmodel.AlarmListItem(in.readInt(), in.readString(), in.readInt() != 0,
                        in.readInt(), in.readInt(), in.readLong(), in.readInt(), in.readInt() != 0,
                        in.readInt() != 0, in.readString(), in.readInt(), in.readInt(), in.readString(),
                        in.readInt(), in.readInt(), in.readInt() == 0 ? null : TimeUnit.valueOf(in.readString()),
                        com.welrovan.android.fenlerix.data.model.AlarmType.valueOf(in.readString()));
            default:
                throw new IllegalArgumentException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new app.parcel.NamedCounter[size];
            case 9:
                return new JobSpec[size];
            case 10:
                return new alarm.viewmodel.AlarmListItem[size];
            default:
                return new Object[size];
        }
    }
}
