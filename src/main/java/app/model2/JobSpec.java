/*
 * Holds the settings of one job and writes them into an Android Parcel. Most fields are final, but
 * attempts, isActive, count, isEnabled and timestamp stay public and mutable, so they can change
 * after construction. The mask constructor swaps in defaults and then delegates to the full
 * constructor. writeToParcel emits all eighteen values in the full constructor's parameter order,
 * so any reader must consume them in that same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

import parcel.CreatorFactory;

public final class JobSpec implements Parcelable {
   /**
    * The platform uses CREATOR to rebuild instances from a Parcel. It comes from CreatorFactory
    * with the selector 9.
    */
   public static final Parcelable.Creator<JobSpec> CREATOR = new CreatorFactory(9);
   public final int batchSize;
   public int attempts;
   public boolean isActive;
   public final int backoffDelay;
   public int count;
   public final int jobId;
   public final int initialDelay;
   public boolean isEnabled;
   public final boolean isExpedited;
   public final boolean isPeriodic;
   public final int limit;
   public final int maxRetries;
   public final String groupName;
   public final int priority;
   public final String tag;
   public final TimeUnit timeUnit;
   public long timestamp;
   public final int weight;

   public JobSpec(int jobId, String tag, boolean isEnabled, boolean isPeriodic, int initialDelay, int backoffDelay, long timestamp, int count, int maxRetries, boolean isExpedited, boolean isActive, String groupName, int priority, int batchSize, int attempts, int weight, int limit, TimeUnit timeUnit) {
      super();
      this.jobId = jobId;
      this.tag = tag;
      this.isEnabled = isEnabled;
      this.isPeriodic = isPeriodic;
      this.initialDelay = initialDelay;
      this.backoffDelay = backoffDelay;
      this.timestamp = timestamp;
      this.count = count;
      this.maxRetries = maxRetries;
      this.isExpedited = isExpedited;
      this.isActive = isActive;
      this.groupName = groupName;
      this.priority = priority;
      this.batchSize = batchSize;
      this.attempts = attempts;
      this.weight = weight;
      this.limit = limit;
      this.timeUnit = timeUnit;
   }

   // Bits of defaultsMask mark the arguments that take their default value.
   public JobSpec(int jobId, String tag, boolean isEnabled, boolean isPeriodic, int initialDelay, int backoffDelay, long timestamp, int count, int maxRetries, boolean isExpedited, boolean isActive, String groupName, int priority, int batchSize, int attempts, int weight, int limit, TimeUnit timeUnit, int defaultsMask) {
      // Only bits 1, 8, 64, 1024 and 16384 are tested. They replace jobId with 0, isPeriodic with
      // false, timestamp with 0L, isActive with false and attempts with 0. Every other argument
      // passes through whatever the mask holds. For example, a mask of 65 (1 + 64) gives jobId 0
      // and timestamp 0L and keeps the rest as passed.
      this((defaultsMask & 1) != 0 ? 0 : jobId, tag, isEnabled, (defaultsMask & 8) != 0 ? false : isPeriodic, initialDelay, backoffDelay, (defaultsMask & 64) != 0 ? 0L : timestamp, count, maxRetries, isExpedited, (defaultsMask & 1024) != 0 ? false : isActive, groupName, priority, batchSize, (defaultsMask & 16384) != 0 ? 0 : attempts, weight, limit, timeUnit);
   }

   public final int getBatchSize() {
      return this.batchSize;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final TimeUnit getTimeUnit() {
      return this.timeUnit;
   }

   /**
    * Returning 0 declares that the written data carries no special objects such as file
    * descriptors.
    */
   @Override
   public final int describeContents() {
      return 0;
   }

   public final int getMaxRetries() {
      return this.maxRetries;
   }

   /**
    * Returns the mutable count field, which the constructor fills from the argument that follows
    * timestamp.
    */
   public final int getRetryCount() {
      return this.count;
   }

   public final boolean isEnabled() {
      return this.isEnabled;
   }

   public final int getInitialDelay() {
      return this.initialDelay;
   }

   public final int getJobId() {
      return this.jobId;
   }

   public final String getTag() {
      return this.tag;
   }

   public final int getBackoffDelay() {
      return this.backoffDelay;
   }

   public final int getAttempts() {
      return this.attempts;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   public final String getGroupName() {
      return this.groupName;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final boolean isExpedited() {
      return this.isExpedited;
   }

   public final int getWeight() {
      return this.weight;
   }

   public final boolean isPeriodic() {
      return this.isPeriodic;
   }

   /**
    * Each value is written in the position of its full-constructor parameter. Reordering, adding
    * or removing a write shifts every later value for the reader.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.jobId);
      out.writeString(this.tag);
      // Booleans go out as ints, 1 for true and 0 for false; the same holds for the other three
      // flags.
      out.writeInt((int)(this.isEnabled?1:0));
      out.writeInt((int)(this.isPeriodic?1:0));
      out.writeInt(this.initialDelay);
      out.writeInt(this.backoffDelay);
      // timestamp is the only long, so the reader must read a long at this exact position or every
      // following value goes out of step.
      out.writeLong(this.timestamp);
      out.writeInt(this.count);
      out.writeInt(this.maxRetries);
      out.writeInt((int)(this.isExpedited?1:0));
      out.writeInt((int)(this.isActive?1:0));
      out.writeString(this.groupName);
      out.writeInt(this.priority);
      out.writeInt(this.batchSize);
      out.writeInt(this.attempts);
      out.writeInt(this.weight);
      out.writeInt(this.limit);
      // timeUnit may be null. A lone 0 marks null, while a 1 is followed by the constant's name,
      // such as SECONDS for TimeUnit.SECONDS.
      TimeUnit unit = this.timeUnit;
      if(unit == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(unit.name());
      }

   }
}
