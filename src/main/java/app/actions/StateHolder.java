/*
 * One mutable holder serving several unrelated roles chosen by kind, where each constructor gives
 * source, cursor, dirty and extra its own meaning. Kinds 2 and 8 act as disk-cache editors:
 * getFile and openFile mark which value slots were written, and commit, release or abort hand the
 * edit back to the cache. Kind 7 walks a protobuf message's extensions in field order, so writeTo
 * can emit those below a given field number. Kind 3 caches one string preference, and kind 5 has
 * its own toString.
 */
package app.actions;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.google.protobuf.g1_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.alarms.tasks.PreferenceSource;
import app.common.AnalyticsEventFactory;
import app.context.AppContextHolder;
import app.database.DatabaseIdentifier;
import app.diskcache.CacheEntry;
import app.diskcache.DiskCacheStore;
import app.filesystem.FileSystemAccess;
import app.iterators.MappingIterator;
import app.lrucache.GuardedSink;
import app.lrucache.LruDiskCache;
import app.lrucache.LruEntry;
import app.proto.ExtendableMessageBase;
import app.proto.ExtensionFields;
import app.proto.ExtensionInfo;
import app.proto.JavaKind;
import app.proto.MessageValue;
import app.proto.OutputWriter;
import app.proto.SortedEntryMap;
import app.proto.WireType;
import app.services.ServiceHandle;
import app.sinks.DataSink;
import app.sinks.DiscardingSink;
import app.sinks.FileSink;
import app.storage.BoundedStore;

import di.module.Intrinsics;

public final class StateHolder
{
    public Object source;
    // Selects which role this instance plays; each constructor sets its own value.
    public int kind;
    public Object cursor;
    /**
     * For kind 8, true means the edit is finished, so a further commit, release or openFile
     * throws. Kind 3 uses it as a loaded flag, and kind 7 as the message-set layout switch.
     */
    public boolean dirty;
    /**
     * Per-slot written flags for editors of unreadable entries, the next extension entry for kind
     * 7, or the cached string for kind 3.
     */
    public Object extra;

    public StateHolder(FragmentManager delegate)
    {
        this.kind = 1;
        this.cursor = delegate;
        this.dirty = true;
        this.extra = "";
        this.source = new ArrayList();
    }



    public StateHolder(LauncherDataStore input, LauncherActionRunner state)
    {
        this.kind = 0;
        this.source = input;
        this.cursor = state;
    }

    public StateHolder(ExtendableMessageBase input, int state)
    {
        this(input);
    }

    public StateHolder(ExtendableMessageBase input)
    {
        this.kind = 7;
        this.source = input;
        ExtensionFields extraField = ((ExtendableMessageBase)this.source).extensions;
        boolean extraState = extraField.hasLazyEntries;
        SortedEntryMap extra;
        Iterator cursorTemp;
        // Lazy entries pass through a MappingIterator in mode 2. Otherwise the entry set's
        // iterator is used as is.
        if (extraState)
        {
            extra = extraField.entries;
            cursorTemp = new MappingIterator(((g1_2) extra.entrySet()).iterator(), 2);
        }
        else
        {
            extra = extraField.entries;
            cursorTemp = ((g1_2) extra.entrySet()).iterator();
        }
        this.cursor = cursorTemp;
        // Reads the first entry ahead, so extra holds the next extension still to write, or stays
        // null when the message has none.
        boolean i = ((Iterator<?>) this.cursor).hasNext();
        if (i)
        {
            this.extra = (Map.Entry<?, ?>) ((Iterator<?>) this.cursor).next();
        }
        // With dirty false, writeTo uses the ordinary field encoding for every extension.
        this.dirty = false;
    }



    public StateHolder(DiskCacheStore cur, CacheEntry editor)
    {
        this.kind = 2;
        this.source = cur;
        this.cursor = editor;
        // Readable entries get no flags. A new entry gets one flag per value slot to record which
        // slots this edit wrote, so valueCount 2 yields two false flags.
        this.extra = editor.readable ? null :new boolean[cur.valueCount];
    }


    public StateHolder(DiskCacheStore input, CacheEntry state, int extra)
    {
        this(input, state);
        this.kind = 2;
    }

    public StateHolder(LruDiskCache input, LruEntry state)
    {
        this.kind = 8;
        this.source = input;
        this.cursor = state;
        this.extra = state.readable ? null : new boolean[input.valueCount];
    }

    public StateHolder(PreferenceSource source, String state)
    {
        this.kind = 3;
        this.source = source;
        AnalyticsEventFactory.requireNotEmpty(state);
        this.cursor = state;
    }

    public StateHolder(DatabaseIdentifier input, String state)
    {
        this.kind = 5;
        this.cursor = input;
        this.extra = state;
        this.source = "firestore.googleapis.com";
        this.dirty = true;
    }



    public StateHolder(AppContextHolder input, boolean state)
    {
        this.kind = 4;
        this.source = input;
        this.extra = new AtomicReference(null);
        this.dirty = state;
        // The buffer holds 8192 when state is true and 1024 otherwise, and dirty keeps the same
        // flag.
        BoundedStore buffer0 = new BoundedStore((state ? 8192 : 1024));
        this.cursor = new AtomicMarkableReference(buffer0 ,false);
    }



    public StateHolder(ServiceHandle input)
    {
        this.kind = 6;
        this.extra = input;
    }


    /**
     * Ends the edit as a failure. Kind 2 goes straight to DiskCacheStore.completeEdit. Other kinds
     * take the LRU cache lock, throw if already finished, complete the edit only while this holder
     * is still the entry's editor, and then mark themselves finished.
     */
    public final void release()
    {
        int kind = this.kind;
        Object source = this.source;
        switch (kind)
        {
            case 2:
                DiskCacheStore.completeEdit((DiskCacheStore)source, this, false);
                break;
            default:
                LruDiskCache lock = (LruDiskCache) source;
                synchronized (lock)
                {
                    if (!this.dirty)
                    {
                        // If another editor has taken over, nothing is completed, but this holder
                        // is still marked finished.
                        if (Intrinsics.areEqual(((LruEntry) this.cursor).currentEditor,this))
                        {
                            lock.completeEdit(this, false);
                        }
                        this.dirty = true;
                        return;
                    }
                    else
                    {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                }
        }
    }

    /**
     * Mirrors release but passes success true. For kind 2 it also sets dirty, which release does
     * not.
     */
    public final void commit()
    {
        int kind = this.kind;
        Object source = this.source;
        switch (kind)
        {
            case 2:
                DiskCacheStore.completeEdit((DiskCacheStore)source, this, true);
                this.dirty=true;
                break;
            default:
                LruDiskCache lock = (LruDiskCache) source;
                synchronized (lock)
                {
                    if (!this.dirty)
                    {
                        if (Intrinsics.areEqual(((LruEntry) this.cursor).currentEditor,this))
                        {
                            lock.completeEdit(this, true);
                        }
                        this.dirty = true;
                        return;
                    }
                    else
                    {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                }
        }
    }

    /**
     * Detaches an LRU edit without taking the cache lock. Only while this holder is the entry's
     * editor, it either completes the edit as failed at once or, when completeOnDetach is false,
     * marks the entry detached.
     */
    public final void abort()
    {
        if (Intrinsics.areEqual(((LruEntry) this.cursor).currentEditor,this))
        {
            if (((LruDiskCache)this.source).completeOnDetach)
            {
                ((LruDiskCache)this.source).completeEdit(this, false);
            }
            else
            {
                ((LruEntry) this.cursor).detached = true;
            }
        }
    }


    /**
     * Used by kind 2 under the cache lock. It marks slot 0 written for a new entry, recreates the
     * cache directory if needed, and returns the entry's first file.
     */
    public final File getFile()
    {
        File file;
        synchronized ((DiskCacheStore)source)
        {
            if (((CacheEntry)this.cursor).currentEditor != this)
            {
                throw new IllegalStateException();
            }
            else
            {
                if (!((CacheEntry)this.cursor).readable)
                {
                    ((boolean[])this.extra)[0]=true;
                }
                file = ((CacheEntry)this.cursor).files[0];
                ((DiskCacheStore)this.source).directory.mkdirs();
            }
            return file;
        }
    }


    /**
     * Opens a sink for value slot index of an LRU entry. A stale editor gets a DiscardingSink, and
     * so does a file that cannot be opened, so those writes are lost without error. A live editor
     * gets the file sink wrapped in a GuardedSink, whose handler receives the cache and this
     * editor.
     */
    public final DataSink openFile(int index)
    {
        LruDiskCache lock = (LruDiskCache)this.source;
        synchronized (lock)
        {
            if (!this.dirty)
            {
                if (Intrinsics.areEqual(((LruEntry) this.cursor).currentEditor,this))
                {
                    if (!((LruEntry) this.cursor).readable)
                    {
                        boolean[] extra =(boolean[])this.extra;
                        Intrinsics.checkNotNull(extra);
                        // index must be below valueCount or the array access throws.
                        extra[index]=true;
                    }
                    File path = (File) ((LruEntry) this.cursor).files.get(index);
                    FileSink stream;
                    try
                    {
                        stream = ((FileSystemAccess)lock.fileSystem).openSink(path);
                    }
                    catch (FileNotFoundException ex)
                    {
                        return new DiscardingSink();
                    }
                    return new GuardedSink(stream, new MultiLambda(29, lock, this));
                }
                return new DiscardingSink();
            }
            else
            {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    /**
     * Writes each pending extension whose field number is below startFieldNumber, advancing the
     * cursor after each, and stops at the first one at or above the limit. For example, with
     * extensions 5 and 12 and a limit of 10, only 5 is written and 12 stays in extra for a later
     * call with a higher limit.
     */
    public final void writeTo(int startFieldNumber, OutputWriter out)
    {
        while (true)
        {
            if (this.extra != null)
            {
                if (((ExtensionInfo) ((Map.Entry<?, ?>)this.extra).getKey()).number < startFieldNumber)
                {
                    ExtensionInfo extension = (ExtensionInfo) ((Map.Entry<?, ?>) this.extra).getKey();
                    Object value;
                    // Message-set layout for a singular message extension: a start-group tag for
                    // field 1, the type id as a varint in field 2, the message in field 3, then an
                    // end-group tag for field 1.
                    if (this.dirty && extension.type.getJavaType() == JavaKind.MESSAGE && !extension.repeated)
                    {
                        value = (MessageValue) ((Map.Entry<?, ?>) this.extra).getValue();
                        out.writeTag(1, 3);
                        out.writeTag(2, 0);
                        out.writeUInt32(extension.number);
                        out.writeMessage(3, (MessageValue) value);
                        out.writeTag(1, 4);
                    }
                    else
                    {
                        ExtensionFields fields = ExtensionFields.EMPTY;
                        value = ((Map.Entry) this.extra).getValue();

                        WireType type = extension.type;
                        boolean isRepeated = extension.repeated;
                        int fieldNumber = extension.number;
                        if (isRepeated)
                        {
                            List list = (List) value;
                            // Packed form: one length-delimited tag, then the summed byte size of
                            // the elements, then the elements without tags. For example, three
                            // one-byte varints are preceded by length 3.
                            if (extension.packed)
                            {
                                out.writeTag(fieldNumber, 2);
                                int dataSize = 0;
                                for (Object o : list)
                                {
                                    dataSize += ExtensionFields.elementSize(type, o);
                                }
                                out.writeUInt32(dataSize);
                                for (Object o : list)
                                {
                                    ExtensionFields.writeElementNoTag(out, type, o);
                                }
                            }
                            else
                            {
                                for (Object o : list)
                                {
                                    ExtensionFields.writeElement(out, type, fieldNumber, o);
                                }
                            }

                        }
                        else
                        {
                            ExtensionFields.writeElement(out, type, fieldNumber, value);
                        }
                    }

                    if (((Iterator<?>) this.cursor).hasNext()) {
                        this.extra = (Map.Entry<?, ?>) ((Iterator<?>) this.cursor).next();
                    }
                    else
                    {
                        this.extra = null;
                    }
                    continue;
                }
            }
            return;
        }
    }

    /**
     * Reads the preference once and caches it, giving null when unset. Later calls return the
     * cache even if the stored value changes elsewhere.
     */
    public final String getString2()
    {
        if (!this.dirty) {
            this.dirty = true;
            this.extra = ((PreferenceSource) this.source).getPreferences().getString((String) this.cursor, null);
        }
        return (String) this.extra;
    }

    /**
     * apply updates SharedPreferences in memory at once and on disk later. The string also goes
     * into extra, so an already cached getString2 returns it.
     */
    public final void setString(String str) {
        SharedPreferences.Editor edit = ((PreferenceSource) this.source).getPreferences().edit();
        edit.putString((String) this.cursor, str);
        edit.apply();
        this.extra = str;
    }

    @Override
    public final String toString() {
        // Only kind 5 prints in the form DatabaseInfo(databaseId:<id> host:<host>). Every other
        // kind uses Object's default.
        switch (this.kind) {
            case 5:
                return new StringBuilder("DatabaseInfo(databaseId:").append((DatabaseIdentifier) this.cursor).append(" host:").append((String) this.source).append(")").toString();
            default:
                return super.toString();
        }
    }
}
