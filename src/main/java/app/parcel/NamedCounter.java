package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

import parcel.CreatorFactory;

/**
 * A name paired with an AtomicLong counter that can travel in a Parcel. A new counter starts at 0.
 * writeToParcel writes the name and then the counter's current value, and the Parcel constructor
 * reads them back in that same order.
 */
public final class NamedCounter implements Parcelable {
   public static final Creator<NamedCounter> CREATOR = new CreatorFactory(4);
   public final String name;
   public final AtomicLong counter;

   public NamedCounter(String name) {
      this.name = name;
      this.counter = new AtomicLong(0L);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeLong(this.counter.get());
   }

   public NamedCounter(Parcel in) {
      this.name = in.readString();
      // A new AtomicLong is built from the stored value, so the rebuilt object keeps the count but
      // does not share the counter.
      this.counter = new AtomicLong(in.readLong());
   }
}
