package com.google.android.apps.nexuslauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.label.LabelProvider;
import app.launcher.helpers.LauncherUtils;
import ch.android.launcher.iconpack.IconPackEntry;
import ch.android.launcher.iconpack.IconPackRegistry;
import ch.android.launcher.iconpack.IconPickerActivity;
import ch.android.launcher.iconpack.PackKey;
import shortcuts.ShortcutRules;

import ch.android.launcher.R;

/**
 * The icon menu's edit sheet at the bottom of the launcher: the icon's name, which Done keeps as
 * the icon's own name (emptied: its app's title again) through the item's label provider
 * (ShortcutRules.getLabelProvider; a home-screen icon's WorkspaceLabelProvider keeps it in
 * launcher.db through WorkspaceItemInfo.setTitle).
 */
public class CustomBottomSheet extends AbstractFloatingView {
    private final ItemInfo itemInfo;
    private final EditText title;
    /** Where the item's name is kept (app.label): on the home-screen item, in the drawer's name map or on the folder. */
    private final LabelProvider labelProvider;

    private CustomBottomSheet(Launcher launcher, ItemInfo itemInfo) {
        super(launcher);
        this.itemInfo = itemInfo;
        setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(launcher);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        title = new EditText(launcher);
        title.setId(R.id.custom_sheet_title);
        title.setSingleLine(true);
        title.setHint(itemInfo.title == null ? getContext().getString(R.string.popup_edit_title_hint) : itemInfo.title);
        labelProvider = ShortcutRules.getLabelProvider(launcher, itemInfo);
        title.setText(labelProvider != null ? labelProvider.getDisplayLabel(itemInfo) : itemInfo.title);
        content.addView(title);
        String pack = iconPackToPickFrom(launcher);
        if (labelProvider != null && pack != null && !(itemInfo instanceof com.android.launcher3.FolderInfo)) {
            Button icon = new Button(launcher);
            icon.setId(R.id.custom_sheet_icon);
            icon.setText(R.string.popup_edit_icon);
            icon.setOnClickListener(v -> pickIcon(launcher, pack));
            content.addView(icon);
        }
        if (labelProvider != null && labelProvider.getCustomIcon(itemInfo) != null) {
            Button reset = new Button(launcher);
            reset.setId(R.id.custom_sheet_reset_icon);
            reset.setText(R.string.popup_edit_reset_icon);
            reset.setOnClickListener(v -> {
                labelProvider.setCustomIcon(itemInfo, null);
                close(true);
            });
            content.addView(reset);
        }
        Button done = new Button(launcher);
        done.setId(R.id.custom_sheet_done);
        done.setText(R.string.popup_edit_done);
        done.setOnClickListener(v -> close(true));
        content.addView(done);
        addView(content);
    }

    /** The icon pack the icon is picked from: the first one chosen in the settings, else the first installed. */
    private static String iconPackToPickFrom(Launcher launcher) {
        IconPackRegistry registry = LauncherUtils.getIconPackInstance(launcher);
        if (!registry.getSelectedPacks().isEmpty()) return registry.getSelectedPacks().get(0);
        for (IconPackEntry entry : registry.getInstalledPacks()) {
            if (!entry.getPackageName().isEmpty()) return entry.getPackageName();
        }
        return null;
    }

    /** Opens the pack's icons (IconPickerActivity); the one tapped becomes the item's icon. */
    private void pickIcon(Launcher launcher, String pack) {
        ActivityResultLauncher<Intent>[] picker = new ActivityResultLauncher[1];
        picker[0] = launcher.getActivityResultRegistry().register("custom_icon_" + itemInfo.id,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    picker[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
                    String iconPack = data.getStringExtra(IconPickerActivity.EXTRA_ICON_PACK);
                    String iconName = data.getStringExtra(IconPickerActivity.EXTRA_ICON_NAME);
                    if (iconPack != null && iconName != null) {
                        labelProvider.setCustomIcon(itemInfo, new PackKey(iconPack, iconName));
                    }
                });
        close(true);
        picker[0].launch(new Intent(launcher, IconPickerActivity.class).putExtra(IconPickerActivity.EXTRA_ICON_PACK, pack));
    }

    public static void show(Launcher launcher, ItemInfo itemInfo) {
        CustomBottomSheet sheet = new CustomBottomSheet(launcher, itemInfo);
        ViewGroup root = launcher.findViewById(android.R.id.content);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheet.mIsOpen = true;
    }

    /** Keeps the name typed (when it changed) and takes the sheet down. */
    @Override
    protected void handleClose(boolean animate) {
        if (!mIsOpen) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (labelProvider != null) {
            String typed = title.getText().toString().trim();
            if (!typed.equals(labelProvider.getDisplayLabel(itemInfo))) {
                labelProvider.setCustomLabel(itemInfo, typed.isEmpty() ? null : typed);
            }
        }
    }

    @Override
    protected boolean isOfType(int type) {
        return false;
    }
}
