/*
 * Holds the set of heart-beat library versions that HeartBeatInfoImpl copies under the set's own
 * lock; the constructor used decides which set backs the store.
 */
package app.heartbeat;

import android.content.Context;

import di.module.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HeartBeatStore {
  public static volatile HeartBeatStore instance;

  public final Set heartBeats;
    public HeartBeatStore(Context context, Set matches) {

        // Both arguments are checked for null, but only the set is kept; the context is not
        // stored.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(matches, "matches");
        this.heartBeats = matches;

    }

    // Type 2 keeps insertion order; every other type uses a plain hash set.
    public HeartBeatStore(int type) {
        switch (type) {
            case 1:
                this.heartBeats = new HashSet();
                break;
            case 2:
                this.heartBeats = new LinkedHashSet();

                break;
            default:
                this.heartBeats = new HashSet();
                break;
        }

    }

    /**
     * The passed set is kept as is, so later changes to it show in the store.
     */
    public HeartBeatStore(HashSet storedHeartBeats) {
        this.heartBeats = storedHeartBeats;
    }
    }
