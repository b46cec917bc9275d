/*
 * Static helpers for unrelated jobs: logging a push-notification event to an analytics connector,
 * sending a transport request while following redirects, writing typed values into a ValueEncoder,
 * escaping and unescaping resource paths, splitting lists into chunks, integer division with a
 * chosen rounding mode, parcel reads and writes with presence markers, image type and orientation
 * sniffing, and nested class lookup in a module. Most helpers share no state; writeValue recurses
 * into itself for map and array values. encodePath and decodeResourcePath are the two directions
 * of one escaping scheme. launchWithCallbacks passes an instance of this class, whose abstract
 * members form a small callback contract, to a suspended block.
 */
package app.notify;

import collect.ChunkedIterator;
import collect.CollectionUtils;
import collect.Lookups;
import collect.NoElementsIterator;

import checks.ModuleChecker;

import values.ProtoArray;
import values.ProtoMap;
import values.ProtoValue;

import adloading.AdHolder;
import adloading.AdType;

import app.text.StringUtils;

import appcore.DefaultApp;

import events.EventConnector;
import events.EventConnectorImpl;

import defaults.AnalyticsDefaults;

import alarm.LoadAlarmSnooze;

import app.ads.AdConfig;
import app.location.fused.ExecutorLock;
import app.stopwatch.functions.ArityFunction1;

import di.module.RuntimeChecks;

import imagetype.ImageTypeParser;
import imagetype.ImageTypeResolver;
import imagetype.StreamTypeParser;

import pool.BufferPool;

import helpers.AppOpsHelpers;
import helpers.LogUtil;

import appops.AppOpsHelper;

import sequences.Sequences;
import sequences.YieldingIterator;

import launch.Launcher;

import streams.RewindableStream;

import descriptors.ClassFilter;
import descriptors.ClassNode;
import descriptors.ClassTable;
import descriptors.ClassifierNode;
import descriptors.MissingClasses;
import descriptors.ModuleNode;
import descriptors.PackageView;
import descriptors.Sortable;

import coroutines.PendingResult;
import coroutines.TaskScope;

import packages.PackageViewImpl;

import continuations.SuspendCallback;

import names.PackageName;
import names.RequestContext;
import names.SimpleName;

import scopes.ClassMemberScope;
import scopes.DescriptorVisitable;
import scopes.MemberLookup;

import lookup.LookupSource;

import transport.TransportOptions;
import transport.TransportRequest;
import transport.TransportResponse;

import androidx.core.view.inputmethod.DispatchingCallback;

import encoding.ValueEncoder;

import paths.DocumentPath;
import paths.ResourceSegments;
import paths.TimestampMarkers;

import components.ComponentBuilder;
import components.ComponentSpec;
import components.DependencySpec;

import senders.SenderConfig;
import senders.SenderFactory;

import wrappers.ProviderWrapper;

import callbacks.DefaultCallbacks;
import callbacks.ResultSuspendBlock;
import callbacks.RunSuspendedBlock;

import geo.GeoLocation;

import com.bumptech.glide.MiscUtilsKt;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.internal.measurement.ScopedHolder;

import com.google.gson.Gson;

import com.google.protobuf.Timestamp;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class FcmUtils {
    /**
     * Public mutable static slots with no initialiser here; they stay null until some caller
     * assigns them.
     */
    public static LoadAlarmSnooze instance;
    public static Gson gson;

    /**
     * Asks each parser in list order through the resolver and returns the first type other than
     * UNKNOWN. An empty list, or UNKNOWN from every parser, yields UNKNOWN. Elements that are not
     * ImageTypeParser make the cast throw ClassCastException.
     */
    public static ImageHeaderParser$ImageType detectImageType(List list, ImageTypeResolver imageTypeResolver) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser$ImageType type = imageTypeResolver.getType((ImageTypeParser) list.get(i));
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * Bit 4 of i swaps in the default success callback and bit 8 the default failure callback,
     * overriding whatever was passed; other bits are ignored here. The block is started as an
     * asynchronous result in scope, and that pending result is then handed with both callbacks to
     * a second block launched in the same scope.
     */
    public static void launchWithCallbacks(FcmUtils pushCallbacks, TaskScope scope, Object block, ArityFunction1 onSuccess, ArityFunction1 onFailure, int i) {
        if ((i & 4) != 0) {
            onSuccess = DefaultCallbacks.ON_SUCCESS;
        }
        if ((i & 8) != 0) {
            onFailure = DefaultCallbacks.ON_FAILURE;
        }
        // Throws NullPointerException when pushCallbacks is null, before any scope work starts.
        pushCallbacks.getClass();
        RuntimeChecks.checkNotNullParameter(scope, "scope");
        RuntimeChecks.checkNotNullParameter(onSuccess, "onSuccess");
        RuntimeChecks.checkNotNullParameter(onFailure, "onFailure");
        PendingResult pendingResult = RuntimeChecks.async$default(scope, new RunSuspendedBlock(null, pushCallbacks, block, null));
        RuntimeChecks.launch$default(scope, null, null, new ResultSuspendBlock(pendingResult, onFailure, onSuccess, null), 3);
    }

    public static boolean isAndroid11OrNewer() {
        // API level 30 is Android 11.
        return Build.VERSION.SDK_INT >= 30;
    }

    public static void logNotificationEvent(Bundle bundle, String str) {
        // Returns early, after logging an error, when the default app instance is not initialised,
        // because the analytics connector below is fetched from that instance.
        try {
            DefaultApp.getInstance();
        } catch (IllegalStateException unused) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as empty, so the lookups below simply find nothing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle bundle2 = new Bundle();
        // Campaign id and name are copied whenever present, even when empty, while label and
        // channel below are copied only when non-empty.
        String string = bundle.getString("google.c.a.c_id");
        if (string != null) {
            bundle2.putString("_nmid", string);
        }
        String string2 = bundle.getString("google.c.a.c_l");
        if (string2 != null) {
            bundle2.putString("_nmn", string2);
        }
        String string3 = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(string3)) {
            bundle2.putString("label", string3);
        }
        String string4 = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(string4)) {
            bundle2.putString("message_channel", string4);
        }
        // Only a sender of the form /topics/... is recorded; see getTopicSender.
        String topicSender = getTopicSender(bundle);
        if (topicSender != null) {
            bundle2.putString("_nt", topicSender);
        }
        String string5 = bundle.getString("google.c.a.ts");
        if (string5 != null) {
            // A timestamp that is not a valid int, such as "abc" or a value above 2147483647, is
            // dropped silently so the rest of the event is still logged.
            try {
                bundle2.putInt("_nmt", Integer.parseInt(string5));
            } catch (NumberFormatException unused2) {
            }
        }
        // Read only when the key exists; a bad number is dropped silently, as above.
        String string6 = bundle.containsKey("google.c.a.udt") ? bundle.getString("google.c.a.udt") : null;
        if (string6 != null) {
            try {
                bundle2.putInt("_ndt", Integer.parseInt(string6));
            } catch (NumberFormatException unused3) {
            }
        }
        String str2 = ExecutorLock.isDisplayMessage(bundle) ? "display" : "data";
        // The display-or-data classification is attached only for the two event names "_nr" and
        // "_nf"; other events omit it.
        if ("_nr".equals(str) || "_nf".equals(str)) {
            bundle2.putString("_nmc", str2);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            bundle2.toString();
        }
        // A missing connector means the event is dropped without error.
        EventConnector analyticsConnector = (EventConnector) DefaultApp.getInstance().get(EventConnector.class);
        if (analyticsConnector != null) {
            ((EventConnectorImpl) analyticsConnector).logEvent("fcm", str, bundle2);
        }
    }

    /**
     * Sends the request and, while the response carries a redirect URL, resends to that URL with
     * the same API key and payload. The counter allows at most five sends in total: starting at 5
     * it reaches 0 after the fifth send is redirected, and that last response is returned even
     * though it still names a redirect.
     */
    public static TransportResponse sendWithRedirects(TransportRequest transportRequest, DispatchingCallback dispatchingCallback, TransportOptions transportOptions) throws IOException {
        TransportResponse transportResponse;
        TransportRequest transportRequest2;
        int i = 5;
        do {
            transportResponse = (TransportResponse) dispatchingCallback.sendRequest(transportRequest);
            URL url = transportResponse.redirectUrl;
            if (url != null) {
                LogUtil.logFormat("CctTransportBackend", url, "Following redirect to: %s");
                transportRequest2 = new TransportRequest(url, transportRequest.apiKey, transportRequest.payload);
            } else {
                transportRequest2 = null;
            }
            // A response without a redirect ends the loop at once and is returned as is.
            if (transportRequest2 == null) {
                break;
            }
            transportRequest = transportRequest2;
            i--;
        } while (i >= 1);
        return transportResponse;
    }

    public static boolean hasAnalyticsFlag(Intent intent) {
        Bundle extras;
        // Intents delivered with the direct-boot receive action never count, whatever their extras
        // say.
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        // True only when the extra is exactly the string "1"; missing extras or any other value
        // give false.
        return (extras = intent.getExtras()) != null && "1".equals(extras.getString("google.c.a.e"));
    }

    /**
     * Multiplies by a constant, rotates left 15 bits and multiplies by a second constant, keeping
     * only the low 32 bits of each product through the int casts, so any input maps to an int
     * without an overflow exception.
     */
    public static int scrambleHash(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * Splits list into consecutive chunks of i elements, the last one shorter when the size is not
     * a multiple of i; for example 7 elements with i = 3 give [0,1,2], [3,4,5] and [6]. An i of 0
     * returns the singletonListOf result for the whole list, and a negative i throws
     * IllegalArgumentException.
     */
    public static List partition(int i, List list) {
        RuntimeChecks.checkNotNullParameter(list, "list");
        if (i == 0) {
            return MiscUtilsKt.singletonListOf(list);
        }
        Iterable iterable = (Iterable) list;
        if (i <= 0 || i <= 0) {
            throw new IllegalArgumentException(StringUtils.formatMessage("size ", i, " must be greater than zero.").toString());
        }
        ArrayList arrayList;
        // Lists with fast index access are copied by index into presized chunks; other iterables
        // go through a chunking iterator.
        if (iterable instanceof RandomAccess && iterable instanceof List) {
            List source = (List) iterable;
            int size = source.size();
            // Capacity is the chunk count rounded up: for 7 elements and i = 3 it is 7 / 3 + 1 =
            // 3.
            arrayList = new ArrayList(size / i + (size % i == 0 ? 0 : 1));
            // start >= 0 stops the loop once start overflows
            for (int start = 0; start >= 0 && start < size; start += i) {
                // The elements still remaining, capped at i below, so only the final chunk can be
                // short.
                int chunkSize = size - start;
                if (i <= chunkSize) {
                    chunkSize = i;
                }
                ArrayList chunk = new ArrayList(chunkSize);
                for (int j = 0; j < chunkSize; j++) {
                    chunk.add(source.get(j + start));
                }
                arrayList.add(chunk);
            }
        } else {
            arrayList = new ArrayList();
            Iterator iterator = iterable.iterator();
            RuntimeChecks.checkNotNullParameter(iterator, "iterator");
            Iterator it;
            // An empty source yields no chunks, so the result is an empty list.
            if (!iterator.hasNext()) {
                it = NoElementsIterator.INSTANCE;
            } else {
                ChunkedIterator chunkedIterator = new ChunkedIterator(i, i, iterator, false, true, null);
                YieldingIterator yieldingIterator = new YieldingIterator();
                it = yieldingIterator;
                yieldingIterator.nextStep = Launcher.startChunk(chunkedIterator, it, yieldingIterator);
            }
            // Drains the lazily produced chunks into the result list in order.
            while (it.hasNext()) {
                arrayList.add((List) it.next());
            }
        }
        return arrayList;
    }

    /**
     * Returns true when the system confirms that package str belongs to uid i, and false when that
     * check raises SecurityException. A missing app-ops service raises NullPointerException, which
     * is not caught here.
     */
    public static boolean checkPackageOp(Context context, int i, String str) {
        AppOpsHelper forContext = AppOpsHelpers.forContext(context);
        // Throws NullPointerException early when forContext returned null.
        forContext.getClass();
        try {
            AppOpsManager systemService = (AppOpsManager) forContext.context.getSystemService("appops");
            if (systemService != null) {
                systemService.checkPackage(i, str);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException unused) {
            return false;
        }
    }

    /**
     * Top-level entry point: values nested inside maps and arrays are written by writeValue alone,
     * so only this outer call appends a terminator.
     */
    public static void writeValueWithTerminator(ProtoValue protoValue, ValueEncoder valueEncoder) {
        writeValue(protoValue, valueEncoder);
        valueEncoder.writeTerminator();
    }

    /**
     * Writes a numeric type tag followed by the value's content, recursing for map fields and
     * array elements. Integers share tag 15 with doubles and are written as doubles, so integer 3
     * and double 3.0 produce the same output; NaN gets its own tag 13 with no payload.
     */
    public static void writeValue(ProtoValue protoValue, ValueEncoder valueEncoder) {
        // segments before index 5 are not written
        int i = 5;
        switch (protoValue.getValueTypeCase()) {
            case NULL_VALUE:
                valueEncoder.writeLong(5L);
                break;
            case BOOLEAN_VALUE:
                valueEncoder.writeLong(10L);
                valueEncoder.writeLong(protoValue.getBooleanValue() ? 1L : 0L);
                break;
            case DOUBLE_VALUE:
                double doubleValue = protoValue.getDoubleValue();
                if (Double.isNaN(doubleValue)) {
                    valueEncoder.writeLong(13L);
                } else {
                    valueEncoder.writeLong(15L);
                    // The comparison is also true for positive zero; both write 0.0, so -0.0 and
                    // 0.0 encode alike.
                    if (doubleValue == -0.0d) {
                        valueEncoder.writeDouble(0.0d);
                    } else {
                        valueEncoder.writeDouble(doubleValue);
                    }
                }
                break;
            case INTEGER_VALUE:
                valueEncoder.writeLong(15L);
                valueEncoder.writeDouble(protoValue.getIntegerValue());
                break;
            case TIMESTAMP_VALUE:
                Timestamp timestampValue = protoValue.getTimestampValue();
                valueEncoder.writeLong(20L);
                valueEncoder.writeLong(timestampValue.getSeconds());
                valueEncoder.writeLong(timestampValue.getNanos());
                break;
            case STRING_VALUE:
                String stringValue = protoValue.getStringValue();
                valueEncoder.writeLong(25L);
                valueEncoder.writeString(stringValue);
                // Strings, bytes, maps and arrays all write tag 2 after their content, marking
                // where the variable-length part stops.
                valueEncoder.writeLong(2L);
                break;
            case BYTES_VALUE:
                valueEncoder.writeLong(30L);
                valueEncoder.writeBytes(protoValue.getBytesValue());
                valueEncoder.writeLong(2L);
                break;
            case REFERENCE_VALUE:
                String referenceValue = protoValue.getReferenceValue();
                valueEncoder.writeLong(37L);
                // Each written segment is preceded by tag 60; a path of five or fewer segments
                // writes tag 37 alone.
                ResourceSegments path = DocumentPath.parse(referenceValue);
                int size = path.segments.size();
                while (i < size) {
                    String segment = path.getSegment(i);
                    valueEncoder.writeLong(60L);
                    valueEncoder.writeString(segment);
                    i++;
                }
                break;
            case GEO_POINT_VALUE:
                GeoLocation geoPointValue = protoValue.getGeoPointValue();
                valueEncoder.writeLong(45L);
                valueEncoder.writeDouble(geoPointValue.getLatitude());
                valueEncoder.writeDouble(geoPointValue.getLongitude());
                break;
            case MAP_VALUE:
                ProtoValue protoValue2 = TimestampMarkers.VALUE;
                // A map whose __type__ field equals the marker value is written as the single tag
                // Integer.MAX_VALUE, with none of its fields.
                if (TimestampMarkers.TYPE_VALUE.equals(protoValue.getMapValue().getFields().get("__type__"))) {
                    valueEncoder.writeLong(Integer.MAX_VALUE);
                } else {
                    ProtoMap mapValue = protoValue.getMapValue();
                    valueEncoder.writeLong(55L);
                    // Each field writes tag 25 and its key, exactly as a string value would be
                    // written, then the field value through a recursive call; fields follow the
                    // map's iteration order.
                    for (Map.Entry entry : (Set<Map.Entry>) mapValue.getFields().entrySet()) {
                        String str = (String) entry.getKey();
                        ProtoValue protoValue3 = (ProtoValue) entry.getValue();
                        valueEncoder.writeLong(25L);
                        valueEncoder.writeString(str);
                        writeValue(protoValue3, valueEncoder);
                    }
                    valueEncoder.writeLong(2L);
                }
                break;
            case ARRAY_VALUE:
                ProtoArray arrayValue = protoValue.getArrayValue();
                valueEncoder.writeLong(50L);
                // Elements are written in list order with no count in front; the closing tag 2
                // marks the end.
                Iterator it = arrayValue.getValuesList().iterator();
                while (it.hasNext()) {
                    writeValue((ProtoValue) it.next(), valueEncoder);
                }
                valueEncoder.writeLong(2L);
                break;
            default:
                // Any other value case fails instead of writing nothing.
                throw new IllegalArgumentException("unknown index value type " + protoValue.getValueTypeCase());
        }
    }

    /**
     * Looks up the package that owns a bundled string resource, falling back to the context's own
     * package name when that resource cannot be found.
     */
    public static String getResourcePackageName2(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    /**
     * Reads the presence marker written by writeNullableParcelable: non-zero means an object
     * follows and creator builds it, zero gives null.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Same marker protocol as readNullableParcelable.
     */
    public static Object readOptionalParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Like writeNullableParcelable, but passes the caller's flags to writeToParcel instead of 0.
     */
    public static void writeNullableParcelableWithFlags(Parcel parcel, Parcelable parcelable, int i) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Writes -1 for a null list, otherwise the size followed by each element with its own presence
     * marker, so null elements are allowed.
     */
    public static void writeParcelableList(Parcel parcel, List list) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            writeNullableParcelable(parcel, (Parcelable) list.get(i));
        }
    }

    /**
     * String.format runs only on failure, so a passing check does no formatting work.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            // For example checkNonNegative(-1, "count") throws with "count cannot be negative but
            // was: -1"; the extra capacity of 40 covers the fixed text and the number.
            throw new IllegalArgumentException(new StringBuilder(str.length() + 40).append(str).append(" cannot be negative but was: ").append(i).toString());
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Clamps into 0..255: -5 gives 0, 300 gives 255, and 128 stays 128.
     */
    public static int clampToByte(int i) {
        if (i < 0) {
            return 0;
        }
        return i > 255 ? 255 : i;
    }

    /**
     * Builds a component of type 1 for SenderConfig whose factory wraps one fixed SenderConfig
     * made from the two strings.
     */
    public static ComponentSpec buildComponent(String str, String str2) {
        SenderConfig senderConfig = new SenderConfig(str, str2);
        ComponentBuilder builder = ComponentSpec.builder(SenderConfig.class);
        builder.type = 1;
        builder.factory = new ProviderWrapper(senderConfig, 0);
        return builder.build();
    }

    public static DocumentPath decodeResourcePath(String str) {
        List singletonList;
        int length = str.length();
        MiscUtilsKt.require(length >= 2, "Invalid path \"%s\"", str);
        boolean z = true;
        // A two-character input is valid only as the empty path, two char 1s, and decodes to no
        // segments.
        if (length == 2) {
            if (str.charAt(0) != 1 || str.charAt(1) != 1) {
                z = false;
            }
            MiscUtilsKt.require(z, "Non-empty path \"%s\" had length 2", str);
            singletonList = Collections.emptyList();
        } else {
            int length2 = str.length() - 2;
            ArrayList arrayList = new ArrayList();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < length) {
                int iIndexOf = str.indexOf(1, i);
                // No further escape, or an escape at the very last character, means the input does
                // not end with a complete segment terminator.
                if (iIndexOf < 0 || iIndexOf > length2) {
                    throw new IllegalArgumentException(StringUtils.concat("Invalid encoded resource path: \"", str, "\""));
                }
                int i2 = iIndexOf + 1;
                char cCharAt = str.charAt(i2);
                if (cCharAt != 1) {
                    if (cCharAt != 16) {
                        if (cCharAt != 17) {
                            throw new IllegalArgumentException(StringUtils.concat("Invalid encoded resource path: \"", str, "\""));
                        }
                        // The substring up to i2 keeps the char 1 at iIndexOf, which is the
                        // literal that the 17 escape stands for.
                        sb.append(str.substring(i, i2));
                    } else {
                        sb.append(str.substring(i, iIndexOf));
                        sb.append((char) 0);
                    }
                } else {
                    // Text gathered from earlier escapes in the same segment is joined with this
                    // tail before the segment is stored, and the buffer is cleared for the next
                    // segment.
                    String strSubstring = str.substring(i, iIndexOf);
                    if (sb.length() != 0) {
                        sb.append(strSubstring);
                        strSubstring = sb.toString();
                        sb.setLength(0);
                    }
                    arrayList.add(strSubstring);
                }
                // Skips past the two-character escape.
                i = iIndexOf + 2;
            }
            singletonList = arrayList;
        }
        DocumentPath empty = DocumentPath.EMPTY;
        // Any path with no segments maps to the shared EMPTY instance.
        return singletonList.isEmpty() ? DocumentPath.EMPTY : new DocumentPath(singletonList);
    }

    public static AnalyticsDefaults getInstance() {
        return AnalyticsDefaults.INSTANCE;
    }

    /**
     * Divides i by i2 with truncation, then moves one step away from zero when the rounding mode
     * calls for it and a remainder exists. Examples: 7, 2, HALF_EVEN gives 3 + 1 = 4 because 3 is
     * odd at a tie; -7, 2, FLOOR gives -3 - 1 = -4; 7, 2, DOWN gives 3.
     */
    public static int divideRounded(int i, int i2, RoundingMode roundingMode) {
        if (i2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int i3 = i / i2;
        int i4 = i - (i2 * i3);
        // An exact division needs no rounding in any mode.
        if (i4 == 0) {
            return i3;
        }
        // 1 when the exact quotient is positive, -1 when it is negative
        int signum = (i ^ i2) >> 31 | 1;
        switch (roundingMode) {
            case UNNECESSARY:
            case DOWN:
                return i3;
            case UP:
                break;
            // CEILING adjusts only positive quotients and FLOOR only negative ones; in the other
            // direction truncation already rounds the right way.
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return i3;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return i3;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP: {
                // cmp compares the remainder with the gap left to the next multiple: for 7 / 2 the
                // remainder 1 and the gap 1 tie, so cmp is 0, and a positive cmp means the
                // quotient is past halfway.
                int iAbs = Math.abs(i4);
                int cmp = iAbs - (Math.abs(i2) - iAbs);
                if (cmp == 0
                        ? roundingMode == RoundingMode.HALF_UP
                        || (roundingMode == RoundingMode.HALF_EVEN && (i3 & 1) != 0)
                        : cmp > 0) {
                    break;
                }
                return i3;
            }
            default:
                throw new AssertionError();
        }
        // Adds the quotient's sign, stepping away from zero.
        return i3 + signum;
    }

    /**
     * Truncates toward zero, so 10 at a display density of 2.75 gives 27. The density comes from
     * the system display metrics, not from any particular context.
     */
    public static final int dpToPx(int i) {
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Joins segments with a char 1 pair, escapes char 0 as 1 then 16 and char 1 as 1 then 17, and
     * always ends with a char 1 pair; segments a and b become a, 1, 1, b, 1, 1, and no segments
     * give just the pair.
     */
    public static String encodePath(ResourceSegments resourceSegments) {
        StringBuilder sb = new StringBuilder();
        int size = resourceSegments.segments.size();
        for (int i = 0; i < size; i++) {
            if (sb.length() > 0) {
                sb.append((char) 1);
                sb.append((char) 1);
            }
            String segment = resourceSegments.getSegment(i);
            int length = segment.length();
            for (int i2 = 0; i2 < length; i2++) {
                char cCharAt = segment.charAt(i2);
                if (cCharAt == 0) {
                    sb.append((char) 1);
                    sb.append((char) 16);
                } else if (cCharAt != 1) {
                    sb.append(cCharAt);
                } else {
                    sb.append((char) 1);
                    sb.append((char) 17);
                }
            }
        }
        sb.append((char) 1);
        sb.append((char) 1);
        return sb.toString();
    }

    /**
     * Same lookup as findClassDescriptor, but returns null when the result is a classifier that is
     * not a ClassNode.
     */
    public static final ClassNode findClassOrNull(ModuleNode moduleDescriptor, RequestContext classId) {
        RuntimeChecks.checkNotNullParameter(moduleDescriptor, "<this>");
        RuntimeChecks.checkNotNullParameter(classId, "classId");
        ClassifierNode classDescriptor = findClassDescriptor(moduleDescriptor, classId);
        if (classDescriptor instanceof ClassNode) {
            return (ClassNode) classDescriptor;
        }
        return null;
    }

    /**
     * Resolves the first segment of the relative class name in the package's member scope, then
     * each later segment as an inner class of the previous result. Any miss, or a step from
     * something that is not a ClassNode, yields null; for a one-segment name the first result is
     * returned as whatever classifier it is.
     */
    public static final ClassifierNode findClassDescriptor(ModuleNode moduleDescriptor, RequestContext classId) {
        RuntimeChecks.checkNotNullParameter(moduleDescriptor, "<this>");
        RuntimeChecks.checkNotNullParameter(classId, "classId");
        ModuleChecker.check(moduleDescriptor);
        PackageName packageFqName = classId.getPackageFqName();
        RuntimeChecks.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        PackageView packageView = moduleDescriptor.getPackage(packageFqName);
        List listPathSegments = classId.getRelativeClassName().pathSegments();
        RuntimeChecks.checkNotNullExpressionValue(listPathSegments, "classId.relativeClassName.pathSegments()");
        MemberLookup memberScope = ((PackageViewImpl) packageView).getMemberScope();
        Object firstSegment = CollectionUtils.first(listPathSegments);
        RuntimeChecks.checkNotNullExpressionValue(firstSegment, "segments.first()");
        LookupSource lookupSource = LookupSource.FROM_DESERIALIZATION;
        ClassifierNode classifier2 = ((DescriptorVisitable) memberScope).getClassifier((SimpleName) firstSegment, lookupSource);
        if (classifier2 == null) {
            return null;
        }
        for (SimpleName name : (List<SimpleName>) listPathSegments.subList(1, listPathSegments.size())) {
            if (!(classifier2 instanceof ClassNode)) {
                return null;
            }
            ClassMemberScope innerClassScope = ((ClassNode) classifier2).getInnerClassScope();
            RuntimeChecks.checkNotNullExpressionValue(name, "name");
            ClassifierNode classifier3 = innerClassScope.getClassifier(name, LookupSource.FROM_DESERIALIZATION);
            classifier2 = classifier3 instanceof ClassNode ? (ClassNode) classifier3 : null;
            if (classifier2 == null) {
                return null;
            }
        }
        return classifier2;
    }

    /**
     * When the lookup fails, falls back to the not-found registry, passing it the first entry from
     * the class-table lookup for classId that passes ClassFilter.predicate, or null when none
     * does.
     */
    public static final ClassNode resolveClassOrNotFound(ModuleNode moduleDescriptor, RequestContext classId, MissingClasses notFoundClasses) {
        RuntimeChecks.checkNotNullParameter(moduleDescriptor, "<this>");
        RuntimeChecks.checkNotNullParameter(classId, "classId");
        RuntimeChecks.checkNotNullParameter(notFoundClasses, "notFoundClasses");
        ClassNode classOrNull = findClassOrNull(moduleDescriptor, classId);
        return classOrNull != null ? classOrNull : notFoundClasses.getOrCreate(classId, Sequences.firstOrNull(Sequences.filter(Lookups.lookup(ClassTable.classMap, classId), ClassFilter.predicate)));
    }

    /**
     * Like buildComponent, but the factory is a SenderFactory and the component declares a
     * required Context dependency.
     */
    public static ComponentSpec buildContextComponent(String str, TransportOptions transportOptions) {
        ComponentBuilder builder = ComponentSpec.builder(SenderConfig.class);
        builder.type = 1;
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new SenderFactory(str, transportOptions);
        return builder.build();
    }

    public static AdManagerAdView createAdManagerView(Context context, AdSize adSize, String adUnitId) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        RuntimeChecks.checkNotNullParameter(adSize, "adSize");
        RuntimeChecks.checkNotNullParameter(adUnitId, "adUnitId");
        // The view is built on the application context, so it does not hold on to the caller's
        // context when that is an activity.
        AdManagerAdView adManagerAdView = new AdManagerAdView(context.getApplicationContext());
        adManagerAdView.setAdSizes(adSize);
        adManagerAdView.setAdUnitId(adUnitId);
        return adManagerAdView;
    }

    /**
     * Returns -1 for a null stream or when every parser reports -1; otherwise it returns the first
     * orientation other than -1, asking parsers in list order. Streams without mark support are
     * wrapped first so that mark can be set.
     */
    public static int getImageOrientation(BufferPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        Object scopedHolder = new ScopedHolder(inputStream, bufferPool, 5);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((ScopedHolder) scopedHolder).readOrientation((ImageTypeParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static AdHolder createAdRequest(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        // The view is built from the first entry of the config's sizes array and stored back into
        // that same config; an empty sizes array throws ArrayIndexOutOfBoundsException.
        AdHolder adRequest = new AdHolder(AdType.AD, null, 2);
        AdConfig adConfig = adRequest.config;
        adConfig.adView = createAdManagerView(context, adConfig.sizes[0], adConfig.adUnitId);
        return adRequest;
    }

    public static String getTopicSender(Bundle bundle) {
        String string = bundle.getString("from");
        // A missing sender, or one that does not start with /topics/, gives null.
        if (string == null || !string.startsWith("/topics/")) {
            return null;
        }
        return string;
    }

    /**
     * A null stream gives UNKNOWN without consulting any parser; otherwise the stream is made
     * markable, marked, and handed to detectImageType through a StreamTypeParser.
     */
    public static ImageHeaderParser$ImageType detectImageTypeFromStream(BufferPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        return detectImageType(list, new StreamTypeParser(inputStream));
    }

    public abstract Object runSuspended(Object obj, SuspendCallback continuation);

    /**
     * Adds every element of collection to member; only member is null-checked here.
     */
    public void addMembers(Sortable member, Collection collection) {
        RuntimeChecks.checkNotNullParameter(member, "member");
        member.addAll(collection);
    }

    public abstract void bindMember(Sortable sortable);

    public abstract void overrideMember(Sortable sortable, Sortable sortable2);
}
