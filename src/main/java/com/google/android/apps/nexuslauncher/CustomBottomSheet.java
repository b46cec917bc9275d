package com.google.android.apps.nexuslauncher;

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
import com.android.launcher3.WorkspaceItemInfo;

import ch.android.launcher.R;

/**
 * The icon menu's edit sheet at the bottom of the launcher: the icon's name, which Done keeps as
 * the icon's own name (emptied: its app's title again), as WorkspaceLabelProvider.setCustomLabel
 * does through WorkspaceItemInfo.setTitle.
 */
public class CustomBottomSheet extends AbstractFloatingView {
    private final ItemInfo itemInfo;
    private final EditText title;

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
        CharSequence custom = itemInfo instanceof WorkspaceItemInfo ? ((WorkspaceItemInfo) itemInfo).customTitle : null;
        title.setText(custom != null ? custom : itemInfo.title);
        content.addView(title);
        Button done = new Button(launcher);
        done.setId(R.id.custom_sheet_done);
        done.setText(R.string.popup_edit_done);
        done.setOnClickListener(v -> close(true));
        content.addView(done);
        addView(content);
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
        if (itemInfo instanceof WorkspaceItemInfo) {
            WorkspaceItemInfo info = (WorkspaceItemInfo) itemInfo;
            String typed = title.getText().toString().trim();
            String shown = String.valueOf(info.customTitle != null ? info.customTitle : info.title);
            if (!typed.equals(shown)) info.setTitle(getContext(), typed);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        return false;
    }
}
