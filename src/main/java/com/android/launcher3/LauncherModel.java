/*
 * Keeps the launchable apps and the top-level workspace items in memory, with the workspace
 * mirrored row for row in the favorites table of launcher.db. startLoader rebuilds both lists
 * under the model's lock, then sends copies to the Callbacks on the main thread. addItem,
 * updateItem and deleteItem change the row and the list together, and
 * addAndBindAddedWorkspaceItems skips duplicates, takes the first free cell from findVacantCell
 * and binds once at the end. Callbacks are held weakly and set by initialize, which must come
 * before startLoader for the first bind to reach the screen.
 */
package com.android.launcher3;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.android.launcher3.model.ModelWriter;

import app.settings.components.GridCustomizerAdapter;
import preferences.GridSizePreference;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * The launcher's data: the installed apps and the workspace items, kept in the table "favorites"
 * of launcher.db, and the callbacks (the Launcher) that show them.
 */
public class LauncherModel {
    /** The page right of the first home screen, where the plus-one apps go. */
    public static final int PLUS_ONE_SCREEN = 1;

    /** Gets the model's data once it is loaded and after each change. */
    public interface Callbacks {
        /**
         * Gets a copy of the title-sorted app list after each load.
         */
        void bindAllApplications(ArrayList<AppInfo> apps);

        /**
         * Gets a copy of the desktop and hotseat items only; folder children are reached through
         * FolderInfo.contents.
         */
        void bindWorkspace(List<ItemInfo> items);
    }

    private final Context context;
    private final DbHelper db;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Only items whose container is CONTAINER_DESKTOP or CONTAINER_HOTSEAT; folder children live
     * in their folder's contents, never here.
     */
    private final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    /**
     * Volatile so isModelLoaded reads it without the lock; it turns true after the first load and
     * nothing sets it back.
     */
    private volatile boolean modelLoaded;
    /**
     * Weak, so the model, which lives as long as LauncherAppState, does not hold the activity;
     * until initialize runs, binds are dropped.
     */
    private WeakReference<Callbacks> callbacks = new WeakReference<>(null);

    LauncherModel(Context context) {
        this.context = context;
        this.db = new DbHelper(context);
        // An app installed, removed or changed while the launcher runs: the apps and the workspace are loaded again.
        context.getSystemService(android.content.pm.LauncherApps.class).registerCallback(new android.content.pm.LauncherApps.Callback() {
            // Every event, whatever the package or profile, runs a full reload.
            public void onPackageRemoved(String pkg, android.os.UserHandle user) { forceReload(-1); }
            public void onPackageAdded(String pkg, android.os.UserHandle user) { forceReload(-1); }
            public void onPackageChanged(String pkg, android.os.UserHandle user) { forceReload(-1); }
            public void onPackagesAvailable(String[] pkgs, android.os.UserHandle user, boolean replacing) { forceReload(-1); }
            public void onPackagesUnavailable(String[] pkgs, android.os.UserHandle user, boolean replacing) { forceReload(-1); }
        });
    }

    /**
     * Created and started on the first getWorkerLooper call; the static lock keeps it to one
     * thread per process.
     */
    private static android.os.HandlerThread sWorkerThread;

    /** The looper of the launcher's background thread (icons, app lookups). */
    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new android.os.HandlerThread("launcher-loader");
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }

    public void initialize(Callbacks cb) {
        callbacks = new WeakReference<>(cb);
    }

    /** The home-screen grid: the user's (from the settings' grid page), else the device profile's. */
    private InvariantDeviceProfile.GridOverrides grid() {
        // A fresh GridOverrides from GridSizePreference on each call, so a grid changed in
        // settings applies to the next placement without a reload.
        InvariantDeviceProfile.GridOverrides grid = new InvariantDeviceProfile.GridOverrides();
        new GridCustomizerAdapter(new GridSizePreference(context)).customizeGrid(grid);
        return grid;
    }

    /** Columns of a home-screen page. */
    public int gridColumns() {
        return grid().numColumns;
    }

    /** Rows of a home-screen page. */
    public int gridRows() {
        return grid().numRows;
    }

    public boolean isModelLoaded() {
        return modelLoaded;
    }

    public ModelWriter getWriter() {
        return new ModelWriter(this);
    }

    public synchronized ArrayList<AppInfo> getAllApps() {
        // A shallow copy: callers iterate without the lock, but the AppInfo objects are the
        // model's own.
        return new ArrayList<>(allApps);
    }

    public synchronized List<ItemInfo> getWorkspaceItems() {
        return new ArrayList<>(workspaceItems);
    }

    /** Loads the launchable apps and the saved workspace, then binds both. */
    public void startLoader() {
        // The whole rebuild holds the lock, so adds and reads from other threads wait until both
        // lists are complete.
        synchronized (this) {
            allApps.clear();
            PackageManager pm = context.getPackageManager();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
                if (ri.activityInfo == null) continue;
                android.content.ComponentName cn = new android.content.ComponentName(
                        ri.activityInfo.packageName, ri.activityInfo.name);
                CharSequence label = ri.loadLabel(pm);
                allApps.add(new AppInfo(cn, label == null ? cn.getPackageName() : label.toString()));
            }
            Collections.sort(allApps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
            // Each app carries its icon, as the app lists that draw it (search's app row) expect.
            for (AppInfo app : allApps) LauncherAppState.getInstance(context).getIconCache().getTitleAndIcon(app, true);
            loadWorkspace();
            modelLoaded = true;
        }
        // Binds run after the lock is released, on copies, so a later reload cannot change what a
        // pending bind delivers.
        Callbacks cb = callbacks.get();
        if (cb != null) {
            ArrayList<AppInfo> apps = getAllApps();
            runOnMain(() -> cb.bindAllApplications(apps));
        }
        bindWorkspace();
    }

    /**
     * Places each item (an AppInfo becomes a home-screen shortcut) in the first free cell, from the
     * first home screen, or from the plus-one screen when plusOneScreen is set, and binds the
     * workspace. Items whose app or title is already on the workspace are skipped.
     */
    public void addAndBindAddedWorkspaceItems(List<Pair<ItemInfo, Object>> itemList, boolean plusOneScreen) {
        // A null list does nothing, not even a bind.
        if (itemList == null) return;
        synchronized (this) {
            for (Pair<ItemInfo, Object> pair : itemList) {
                ItemInfo item = pair.getFirst();
                // An AppInfo is first turned into its workspace item; a null result is skipped.
                if (item instanceof AppInfo) item = ((AppInfo) item).makeWorkspaceItem();
                // Items placed earlier in this same call are already in workspaceItems, so
                // duplicates within one list are caught too: of two shortcuts titled Mail only the
                // first is added.
                if (item == null || isOnWorkspace(item)) continue;
                // Each item searches again from the start screen, so gaps on earlier pages fill
                // before later pages are used.
                int[] cell = findVacantCell(plusOneScreen ? PLUS_ONE_SCREEN : 0);
                addItem(item, ItemInfo.CONTAINER_DESKTOP, cell[0], cell[1], cell[2]);
            }
        }
        bindWorkspace();
    }

    public synchronized boolean isOnWorkspace(ItemInfo item) {
        for (ItemInfo other : allWorkspaceItems()) {
            if (item instanceof FolderInfo) {
                // Folders match only other folders, by title alone; String.valueOf makes two null
                // titles match as the text null.
                if (other instanceof FolderInfo && String.valueOf(other.title).equals(String.valueOf(item.title))) {
                    return true;
                }
            } else if (!(other instanceof FolderInfo) && other.container == ItemInfo.CONTAINER_DESKTOP) {
                // Non-folders are compared only with desktop items, not hotseat ones. Apps match
                // by target component, so two package-only intents of one package both become that
                // package with "." and match.
                if (item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && other.itemType == ItemInfo.ITEM_TYPE_APPLICATION
                        && item.getTargetComponent() != null
                        && item.getTargetComponent().equals(other.getTargetComponent())) {
                    return true;
                }
                // Shortcuts match any desktop app or shortcut with the same title; a null title
                // matches nothing here.
                if (item.itemType == ItemInfo.ITEM_TYPE_SHORTCUT && item.title != null
                        && String.valueOf(item.title).equals(String.valueOf(other.title))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The workspace items with the contents of each folder. */
    public synchronized List<ItemInfo> allWorkspaceItems() {
        ArrayList<ItemInfo> all = new ArrayList<>();
        for (ItemInfo item : workspaceItems) {
            all.add(item);
            if (item instanceof FolderInfo) all.addAll(((FolderInfo) item).contents);
        }
        return all;
    }

    /** {screen, cellX, cellY} of the first free cell from the given screen on, row by row. */
    public synchronized int[] findVacantCell(int startScreen) {
        // The grid preference is read once for the whole search.
        int columns = gridColumns();
        int rows = gridRows();
        // No upper bound: a full screen moves the search to the next, so a cell always comes back
        // as long as the grid has at least one column and one row.
        for (int screen = startScreen; ; screen++) {
            boolean[][] occupied = new boolean[columns][rows];
            for (ItemInfo item : workspaceItems) {
                if (item.container != ItemInfo.CONTAINER_DESKTOP || item.screenId != screen) continue;
                // Spans are clipped to the grid: a 2-wide item at column 4 of a 5-column grid
                // marks column 4 only, and negative cells mark nothing.
                for (int x = item.cellX; x < item.cellX + item.spanX && x < columns; x++) {
                    for (int y = item.cellY; y < item.cellY + item.spanY && y < rows; y++) {
                        if (x >= 0 && y >= 0) occupied[x][y] = true;
                    }
                }
            }
            // Row by row, left to right: with (0,0) and (1,0) taken on a 4-column page, the result
            // is {screen, 2, 0}.
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    if (!occupied[x][y]) return new int[]{screen, x, y};
                }
            }
        }
    }

    /** Saves the item at the given place (a folder with its contents) and keeps it in memory. */
    public synchronized void addItem(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        // The new row id becomes the item's id; SQLiteDatabase.insert returns -1 on failure, the
        // same value as NO_ID.
        item.id = (int) db.getWritableDatabase().insert(DbHelper.TABLE, null, values(item));
        if (container == ItemInfo.CONTAINER_DESKTOP || container == ItemInfo.CONTAINER_HOTSEAT) {
            workspaceItems.add(item);
        }
        // Children need the folder's id, so the folder row is written first; each child takes the
        // folder's screen but keeps its own cellX, cellY and rank.
        if (item instanceof FolderInfo) {
            for (WorkspaceItemInfo child : ((FolderInfo) item).contents) {
                child.container = item.id;
                child.screenId = screenId;
                child.id = (int) db.getWritableDatabase().insert(DbHelper.TABLE, null, values(child));
            }
        }
    }

    public synchronized void updateItem(ItemInfo item) {
        // An item that was never saved (id NO_ID) matches no row, so nothing is written.
        db.getWritableDatabase().update(DbHelper.TABLE, values(item), "_id = ?", new String[]{String.valueOf(item.id)});
        // List membership follows the container: an item moved into a folder leaves the list, and
        // one moved to the desktop or hotseat joins it once.
        boolean onDesktop = item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT;
        if (onDesktop && !workspaceItems.contains(item)) workspaceItems.add(item);
        if (!onDesktop) workspaceItems.remove(item);
    }

    public synchronized void deleteItem(ItemInfo item) {
        SQLiteDatabase w = db.getWritableDatabase();
        w.delete(DbHelper.TABLE, "_id = ?", new String[]{String.valueOf(item.id)});
        if (item instanceof FolderInfo) {
            // A folder also loses every row whose container is its id.
            w.delete(DbHelper.TABLE, "container = ?", new String[]{String.valueOf(item.id)});
        }
        workspaceItems.remove(item);
        // The item also leaves any folder's contents, so the same call removes a folder child.
        for (ItemInfo other : workspaceItems) {
            if (other instanceof FolderInfo) ((FolderInfo) other).contents.remove(item);
        }
    }

    /** Reads the apps and the workspace from launcher.db again and binds them (the page stays as it is). */
    public void forceReload(int synchronousBindPage) {
        // A full startLoader on the calling thread, with both binds.
        startLoader();
    }

    /** Sends the current workspace to the callbacks on the main thread. */
    public void bindWorkspace() {
        Callbacks cb = callbacks.get();
        if (cb == null) return;
        List<ItemInfo> items = getWorkspaceItems();
        runOnMain(() -> cb.bindWorkspace(items));
    }

    private void runOnMain(Runnable r) {
        // On the main thread the work runs at once, so the bind is done before the caller goes on;
        // from other threads it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    private void loadWorkspace() {
        workspaceItems.clear();
        ArrayList<ItemInfo> children = new ArrayList<>();
        // Rows come in _id order, which is insertion order, so folder contents return in the order
        // they were saved.
        try (Cursor c = db.getReadableDatabase().query(DbHelper.TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                int type = c.getInt(c.getColumnIndexOrThrow("itemType"));
                ItemInfo item;
                if (type == ItemInfo.ITEM_TYPE_FOLDER) {
                    item = new FolderInfo();
                } else {
                    WorkspaceItemInfo w = new WorkspaceItemInfo();
                    byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
                    if (icon != null) w.iconBitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    w.customTitle = c.getString(c.getColumnIndexOrThrow("customTitle"));
                    item = w;
                }
                item.itemType = type;
                item.id = c.getInt(c.getColumnIndexOrThrow("_id"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                String intent = c.getString(c.getColumnIndexOrThrow("intent"));
                if (intent != null) {
                    try {
                        // An unparsable intent drops the row from memory only; the row stays in
                        // the table.
                        item.intent = Intent.parseUri(intent, 0);
                    } catch (URISyntaxException e) {
                        continue;
                    }
                }
                item.container = c.getInt(c.getColumnIndexOrThrow("container"));
                item.screenId = c.getInt(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                // Anything not on the desktop or hotseat is held back as a possible folder child.
                if (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT) {
                    workspaceItems.add(item);
                } else {
                    children.add(item);
                }
            }
        }
        // A second pass attaches children whatever their row order; a child whose folder is not
        // loaded is not kept in memory.
        for (ItemInfo child : children) {
            for (ItemInfo item : workspaceItems) {
                if (item instanceof FolderInfo && item.id == child.container && child instanceof WorkspaceItemInfo) {
                    ((FolderInfo) item).contents.add((WorkspaceItemInfo) child);
                }
            }
        }
    }

    /**
     * No _id is put, so inserts get a fresh autoincrement id and updates keep the row's id.
     */
    private static ContentValues values(ItemInfo item) {
        ContentValues v = new ContentValues();
        v.put("title", item.title == null ? null : item.title.toString());
        v.put("intent", item.intent == null ? null : item.intent.toUri(0));
        v.put("container", item.container);
        v.put("screen", item.screenId);
        v.put("cellX", item.cellX);
        v.put("cellY", item.cellY);
        v.put("spanX", item.spanX);
        v.put("spanY", item.spanY);
        v.put("itemType", item.itemType);
        v.put("rank", item.rank);
        // Folders carry no customTitle or icon key, so updating a folder leaves those columns
        // untouched.
        if (item instanceof WorkspaceItemInfo) {
            CharSequence customTitle = ((WorkspaceItemInfo) item).customTitle;
            v.put("customTitle", customTitle == null ? null : customTitle.toString());
        }
        // PNG is lossless; the quality argument has no effect on it.
        if (item instanceof WorkspaceItemInfo && ((WorkspaceItemInfo) item).iconBitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((WorkspaceItemInfo) item).iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            v.put("icon", out.toByteArray());
        } else if (item instanceof WorkspaceItemInfo) {
            // An icon taken back (the edit sheet's reset) leaves the app's own icon.
            v.putNull("icon");
        }
        return v;
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        static final String TABLE = "favorites";

        DbHelper(Context context) {
            super(context, "launcher.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // New installs get the full version-2 schema here and never run onUpgrade.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, rank INTEGER, icon BLOB, customTitle TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version-1 database gains the customTitle column, null in its existing rows.
            if (oldVersion < 2) db.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN customTitle TEXT");
        }
    }
}
