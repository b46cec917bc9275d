/*
 * Holds two untyped slots, primary and primary2, whose roles depend on which method uses them;
 * each method casts them to the types it needs. acquire fills them with an exclusive lock on a
 * file in the app's files directory and its channel, and release2 later frees both. onStateChanged
 * reads them as a balancer and one of its subchannels, computeSunTime as a time zone and a
 * location, convert as a JSON type adapter and a Gson instance, and asByteString and getMessage as
 * a byte array and a message. computeSunTime yields a fractional local hour, which toCalendar then
 * turns into a calendar time.
 */
package app.sync.watch;

import balancing.Balancer;
import balancing.StateRef;
import app.helpers.GeneralHelpers;
import common.TypeAccessorCache;
import connectivity.AddressGroup;
import connectivity.Attributes;
import connectivity.ConnectivityState;
import connectivity.StateInfo;
import connectivity.StateListener;
import connectivity.Subchannel;
import app.network.ServiceMethod;
import http.MediaType;
import http.ResponseBody;
import http.SourceReader;
import solar.Zenith;
import source.BufferedSource;
import support.Handle;
import text.Charsets;
import transport.ChannelImpl;
import transport.HelperImpl;
import transport.SubchannelImpl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public final class CrossProcessLockHolder implements Handle, StateListener, ServiceMethod {
    public Object primary;
    public Object primary2;

    /**
     * Stores the first argument in primary2 and the second in primary, which is the reverse of the
     * three-argument constructor. acquire relies on this order, so the channel ends up in primary2
     * and the lock in primary, matching the casts in release2.
     */
    public CrossProcessLockHolder(Object lenPrecalculated, Object entry) {
        this.primary2 = lenPrecalculated;
        this.primary = entry;
    }

    /**
     * Stores value in primary and owner in primary2; kind is accepted but not kept.
     */
    public CrossProcessLockHolder(Object value, Object owner, int kind) {
        this.primary = value;
        this.primary2 = owner;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static CrossProcessLockHolder acquire(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            // Mode "rw" creates the lock file if it is absent. lock() blocks until this process
            // holds an exclusive lock on the whole file, so a caller in another process waits here
            // until the current holder calls release2.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = channel.lock();
            return new CrossProcessLockHolder(channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // OverlappingFileLockException means this JVM already holds a lock on the file. Any
            // lock or channel from the partial attempt is released and closed, and their own
            // failures are swallowed, so nothing stays open when null is returned.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e3) {
                }
            }
            return null;
        }
    }

    /**
     * Rounds to four decimals, half-even: 1.23455 becomes 1.2346 and 1.23445 becomes 1.2344. Most
     * intermediates in computeSunTime pass through this.
     */
    public static BigDecimal roundToFourPlaces(BigDecimal bigDecimal) {
        return bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
    }

    /**
     * Calls W on the y_2 held in primary2 first, then wraps the byte array in primary in a new
     * n_2.
     */
    public final com.google.protobuf.n_2 asByteString() {
        ((com.google.protobuf.y_2) this.primary2).W();
        return new com.google.protobuf.n_2((byte[]) this.primary);
    }

    /**
     * Expects primary to hold the Balancer and primary2 the Subchannel this listener belongs to.
     * It must run inside the channel's synchronization context, on a started subchannel with
     * exactly one address group; the check helpers reject anything else.
     */
    @Override
    public final void onStateChanged(StateInfo newState) {
        Balancer balancer = (Balancer) this.primary;
        Subchannel subchannel = (Subchannel) this.primary2;
        HashMap subchannels = balancer.subchannels;
        SubchannelImpl subchannelImpl = (SubchannelImpl) subchannel;
        subchannelImpl.channel.syncContext.checkInContext();
        GeneralHelpers.checkStateMessage(subchannelImpl.started, "not started");
        List addressGroups = subchannelImpl.addressGroups;
        GeneralHelpers.checkStateWithValue("%s does not have exactly one group", addressGroups.size() == 1, addressGroups);
        // The lookup key is rebuilt from the group's addresses with empty attributes and compared
        // by identity. If a different subchannel is now registered under those addresses, this
        // event changes nothing.
        AddressGroup addressGroup = (AddressGroup) addressGroups.get(0);
        // Only the subchannel currently registered for this address group is handled.
        if (subchannels.get(new AddressGroup(addressGroup.addresses, Attributes.EMPTY)) == subchannel) {
            ConnectivityState failure = ConnectivityState.TRANSIENT_FAILURE;
            ConnectivityState status = newState.state;
            // Both TRANSIENT_FAILURE and IDLE mark a refresh as pending on the helper and hand a
            // refresh task to the channel's synchronization context.
            if (status == failure || status == ConnectivityState.IDLE) {
                HelperImpl helper = (HelperImpl) balancer.helper;
                ChannelImpl channelImpl = helper.channel;
                channelImpl.syncContext.checkInContext();
                helper.refreshPending = true;
                com.bumptech.glide.p_2 refreshTask = new com.bumptech.glide.p_2(helper, 22);
                channelImpl.syncContext.execute(refreshTask);
            }
            ConnectivityState idle = ConnectivityState.IDLE;
            // An IDLE subchannel is asked to connect again straight away.
            if (status == idle) {
                subchannel.requestConnection();
            }
            // Example for the check below: a stored TRANSIENT_FAILURE with a new CONNECTING or
            // IDLE keeps the stored state and skips updateState. A new READY, or any new state
            // when the stored one is not TRANSIENT_FAILURE, is stored, and the balancer recomputes
            // its overall state.
            StateRef stateRef = Balancer.getStateRef(subchannel);
            // A failed subchannel keeps its failure state while it reconnects.
            if (!((StateInfo) stateRef.value).state.equals(failure) || !status.equals(ConnectivityState.CONNECTING) && !status.equals(idle)) {
                stateRef.value = newState;
                balancer.updateState();
            }
        }
    }

    // Local hour of sunrise (rising) or sunset, or null when the sun does not reach the zenith that day.
    public final BigDecimal computeSunTime(Zenith zenith, Calendar calendar, boolean rising) {
        // This changes the time zone of the caller's own calendar. primary2 supplies longitude and
        // latitude in degrees; longitude divided by 15 gives hours.
        calendar.setTimeZone((TimeZone) this.primary);
        // t is the day of year (calendar field 6) plus the base hour minus longitude/15, all
        // divided by 24. Example: day 100, longitude 30, rising gives (6 - 2)/24 = 0.1667, so t =
        // 100.1667.
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(rising ? 6L : 18L);
        BigDecimal longitude = (BigDecimal) ((TypeAccessorCache) this.primary2).longitude;
        BigDecimal bigDecimalSubtract = bigDecimalValueOf.subtract(
                longitude.divide(BigDecimal.valueOf(15L), 4, RoundingMode.HALF_EVEN))
                .divide(BigDecimal.valueOf(24L), 4, RoundingMode.HALF_EVEN);
        BigDecimal bigDecimalRoundToFourPlaces = roundToFourPlaces(new BigDecimal(calendar.get(6)).add(bigDecimalSubtract));
        // Angles from here on are in degrees, and toRadians converts each one before Math.sin or
        // Math.cos. The summed angle is reduced by 360 only once, and only when it is above 360.
        BigDecimal bigDecimalRoundToFourPlaces2 = roundToFourPlaces(roundToFourPlaces(
                new BigDecimal("0.9856").multiply(bigDecimalRoundToFourPlaces)).subtract(new BigDecimal("3.289")));
        BigDecimal bigDecimalRoundToFourPlaces3 = roundToFourPlaces(new BigDecimal("1.916").multiply(
                new BigDecimal(Math.sin(toRadians(bigDecimalRoundToFourPlaces2).doubleValue()))));
        BigDecimal bigDecimalRoundToFourPlaces4 = roundToFourPlaces(new BigDecimal("0.020").multiply(
                new BigDecimal(Math.sin(roundToFourPlaces(toRadians(bigDecimalRoundToFourPlaces2)
                        .multiply(BigDecimal.valueOf(2L))).doubleValue()))));
        BigDecimal bigDecimalRoundToFourPlaces5 = roundToFourPlaces(
                bigDecimalRoundToFourPlaces2.add(bigDecimalRoundToFourPlaces3).add(bigDecimalRoundToFourPlaces4)
                        .add(new BigDecimal("282.634")));
        if (bigDecimalRoundToFourPlaces5.doubleValue() > 360.0) {
            bigDecimalRoundToFourPlaces5 = bigDecimalRoundToFourPlaces5.subtract(BigDecimal.valueOf(360L));
        }
        BigDecimal bigDecimalRoundToFourPlaces6 = roundToFourPlaces(bigDecimalRoundToFourPlaces5);
        // s is a sine derived from the angle above, and the next value is its matching cosine,
        // computed as cos(asin(s)). Both feed the quotient below.
        BigDecimal bigDecimalRoundToFourPlaces7 = roundToFourPlaces(
                new BigDecimal("0.39782")
                        .multiply(BigDecimal.valueOf(Math.sin(toRadians(bigDecimalRoundToFourPlaces6)
                                .doubleValue()))));
        BigDecimal bigDecimalRoundToFourPlaces8 = roundToFourPlaces(BigDecimal.valueOf(Math.cos(
                BigDecimal.valueOf(Math.asin(bigDecimalRoundToFourPlaces7.doubleValue())).doubleValue())));
        // The quotient is (cos(zenith) - s * sin(latitude)) / (cosine above * cos(latitude)),
        // taken to four places. acos has no value outside [-1, 1], which is the null case.
        BigDecimal bigDecimalSubtract2 = BigDecimal.valueOf(Math.cos(toRadians(zenith.degrees)
                .doubleValue())).subtract(bigDecimalRoundToFourPlaces7
                .multiply(BigDecimal.valueOf(Math.sin(toRadians((BigDecimal) ((TypeAccessorCache) this.primary2).latitude).doubleValue()))));
        BigDecimal bigDecimalDivide = bigDecimalSubtract2
                .divide(bigDecimalRoundToFourPlaces8.multiply(BigDecimal.valueOf(Math.cos(
                        toRadians((BigDecimal) ((TypeAccessorCache) this.primary2).latitude).doubleValue()))), 4, RoundingMode.HALF_EVEN);
        if (bigDecimalDivide.doubleValue() < -1.0 || bigDecimalDivide.doubleValue() > 1.0) {
            return null;
        }
        // acos in radians times 57.29577951308232 gives degrees. For rising the angle is
        // subtracted from 360, then dividing by 15 turns degrees into hours. Example: a quotient
        // of 0 gives 90 degrees, 270 when rising, so 18.0000 hours.
        BigDecimal bigDecimalMultiply = roundToFourPlaces(roundToFourPlaces(
                BigDecimal.valueOf(Math.acos(bigDecimalDivide.doubleValue())))
                .multiply(new BigDecimal(57.29577951308232)));
        if (rising) {
            bigDecimalMultiply = BigDecimal.valueOf(360L).subtract(bigDecimalMultiply);
        }
        BigDecimal bigDecimalDivide2 = bigDecimalMultiply.divide(BigDecimal.valueOf(15L), 4, RoundingMode.HALF_EVEN);
        // r is an angle derived from the angle L above through tan, the 0.91764 factor and atan,
        // and is then brought into the range 0 to 360.
        BigDecimal bigDecimalRoundToFourPlaces9 = roundToFourPlaces(roundToFourPlaces(
                new BigDecimal(Math.tan(toRadians(bigDecimalRoundToFourPlaces6).doubleValue()))
                        .multiply(new BigDecimal(57.29577951308232)))
                .multiply(new BigDecimal("0.91764")));
        BigDecimal bigDecimalRoundToFourPlaces10 = roundToFourPlaces(roundToFourPlaces(
                new BigDecimal(Math.atan(toRadians(bigDecimalRoundToFourPlaces9).doubleValue()))
                        .multiply(new BigDecimal(57.29577951308232))));
        if (bigDecimalRoundToFourPlaces10.doubleValue() < 0.0) {
            bigDecimalRoundToFourPlaces10 = bigDecimalRoundToFourPlaces10.add(BigDecimal.valueOf(360L));
        } else if (bigDecimalRoundToFourPlaces10.doubleValue() > 360.0) {
            bigDecimalRoundToFourPlaces10 = bigDecimalRoundToFourPlaces10.subtract(BigDecimal.valueOf(360L));
        }
        // r is shifted into the same 90-degree quadrant as L before being turned into hours.
        // Example: L = 100 and r = 279 give 279 + (90 - 270) = 99, and 99 / 15 = 6.6.
        BigDecimal bigDecimalDivide3 = bigDecimalRoundToFourPlaces10
                .add(bigDecimalRoundToFourPlaces6
                        .divide(BigDecimal.valueOf(90L), 0, RoundingMode.FLOOR)
                        .multiply(BigDecimal.valueOf(90L))
                        .subtract(bigDecimalRoundToFourPlaces10
                                .divide(BigDecimal.valueOf(90L), 0, RoundingMode.FLOOR)
                                .multiply(BigDecimal.valueOf(90L))))
                .divide(BigDecimal.valueOf(15L), 4, RoundingMode.HALF_EVEN);
        // The local hour is hour angle + r - 0.06571 * t - 6.622, wrapped once into the range 0 to
        // 24.
        BigDecimal bigDecimalMultiply2 = bigDecimalRoundToFourPlaces.multiply(new BigDecimal("0.06571"));
        BigDecimal bigDecimalAdd = bigDecimalDivide2.add(bigDecimalDivide3).subtract(bigDecimalMultiply2)
                .subtract(new BigDecimal("6.622"));
        if (bigDecimalAdd.doubleValue() < 0.0) {
            bigDecimalAdd = bigDecimalAdd.add(BigDecimal.valueOf(24L));
        } else if (bigDecimalAdd.doubleValue() > 24.0) {
            bigDecimalAdd = bigDecimalAdd.subtract(BigDecimal.valueOf(24L));
        }
        // Subtracts longitude/15 and adds the zone offset in hours: ZONE_OFFSET in ms divided by
        // 3,600,000 to two significant digits. So 19,800,000 ms gives 5.5 and 20,700,000 ms gives
        // 5.8. One more hour is added when the date falls in daylight time.
        BigDecimal bigDecimalRoundToFourPlaces11 = roundToFourPlaces(bigDecimalAdd)
                .subtract(((BigDecimal) ((TypeAccessorCache) this.primary2).longitude).divide(BigDecimal.valueOf(15L), 4, RoundingMode.HALF_EVEN))
                .add(new BigDecimal(calendar.get(15)).divide(new BigDecimal(3600000), new MathContext(2)));
        if (((TimeZone) this.primary).inDaylightTime(calendar.getTime())) {
            bigDecimalRoundToFourPlaces11 = bigDecimalRoundToFourPlaces11.add(BigDecimal.ONE);
        }
        // Only values above 24 are wrapped here. A negative result is returned unchanged, and
        // toCalendar handles it by moving back one day.
        if (bigDecimalRoundToFourPlaces11.doubleValue() > 24.0) {
            bigDecimalRoundToFourPlaces11 = bigDecimalRoundToFourPlaces11.subtract(BigDecimal.valueOf(24L));
        }
        return bigDecimalRoundToFourPlaces11;
    }

    /**
     * Returns null for a null hour. Otherwise it returns a clone of calendar set to that hour and
     * minute, with seconds and milliseconds cleared; the input calendar is left unchanged.
     */
    public static Calendar toCalendar(BigDecimal bigDecimal, Calendar calendar) {
        if (bigDecimal == null) {
            return null;
        }
        Calendar calendar2 = (Calendar) calendar.clone();
        // A negative hour such as -1.5 becomes 22.5 on the previous day, because HOUR_OF_DAY is
        // moved back by 24.
        if (bigDecimal.compareTo(BigDecimal.ZERO) == -1) {
            bigDecimal = bigDecimal.add(BigDecimal.valueOf(24.0));
            calendar2.add(11, -24);
        }
        // The plain form must contain a decimal point. The integer part is the hour, and the
        // fraction times 60, rounded half-even, is the minute. Example: 18.5 gives 18:30, while
        // 6.9999 gives 59.994 minutes, which rounds to 60 and so becomes 7:00.
        String[] strArrSplit = bigDecimal.toPlainString().split("\\.");
        int iIntValue = Integer.parseInt(strArrSplit[0]);
        BigDecimal bigDecimalMultiply = new BigDecimal("0." + strArrSplit[1]).multiply(BigDecimal.valueOf(60L));
        RoundingMode roundingMode = RoundingMode.HALF_EVEN;
        BigDecimal bigDecimalSetScale = bigDecimalMultiply.setScale(0, roundingMode);
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        if (bigDecimalSetScale.intValue() == 60) {
            iIntValue++;
        } else {
            bigDecimal2 = bigDecimalSetScale;
        }
        // Hour 24, for example from 23.9999, wraps to 0 without changing the calendar date.
        if (iIntValue == 24) {
            iIntValue = 0;
        }
        calendar2.set(11, iIntValue);
        calendar2.set(12, bigDecimal2.intValue());
        calendar2.set(13, 0);
        calendar2.set(14, 0);
        calendar2.setTimeZone(calendar.getTimeZone());
        return calendar2;
    }

    /**
     * Converts degrees to radians, rounded to four places: 180 gives 3.1416.
     */
    public static BigDecimal toRadians(BigDecimal bigDecimal) {
        return roundToFourPlaces(bigDecimal.multiply(BigDecimal.valueOf(0.017453292519943295d)));
    }

    /**
     * Expects primary to hold a TypeAdapter and primary2 a Gson instance. Reads exactly one JSON
     * value from the response body.
     */
    @Override
    public final Object convert(Object obj) {
        try {
            Gson gson = (Gson) this.primary2;
            ResponseBody body = (ResponseBody) obj;
            SourceReader reader = body.reader;
            // The body's reader is created once and cached on the body.
            if (reader == null) {
                BufferedSource bufferedSource = body.source();
                MediaType contentType = body.contentType();
                Charset charset;
                if (contentType == null || (charset = contentType.charset(Charsets.DEFAULT)) == null) {
                    charset = Charsets.DEFAULT;
                }
                reader = new SourceReader(bufferedSource, charset);
                body.reader = reader;
            }
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                Object obj2 = ((TypeAdapter) this.primary).read(jsonReader);
                // Trailing content is rejected. A body of {}{} reads the first object, then peek
                // finds another one and JsonIOException is thrown; the body is closed on success
                // and on failure alike.
                if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                    body.close();
                    return obj2;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } catch (Throwable th) {
                body.close();
                throw th;
            }
        } catch (Throwable thrown) {
            // An IOException from reading reaches the caller as itself, not wrapped in another
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the same y_2 in primary2 that asByteString calls W on.
     */
    public final com.google.protobuf.y_2 getMessage() {
        return (com.google.protobuf.y_2) primary2;
    }

    /**
     * Releases the lock in primary, then closes the channel in primary2, matching how acquire
     * stored them. An IOException is logged and not rethrown.
     */
    public final void release2() {
        try {
            ((FileLock) this.primary).release();
            ((FileChannel) this.primary2).close();
        } catch (IOException iOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", iOException);
        }
    }

    /**
     * Leaves both slots null so callers can assign them directly.
     */
    public CrossProcessLockHolder() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
