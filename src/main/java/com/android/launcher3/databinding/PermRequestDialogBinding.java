/*
 * Inflates perm_request_dialog and holds its root plus the four views found by id. The root is
 * exposed through getRoot for ViewBinding users. The constructor only stores what it is given; all
 * the lookup happens in inflate.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.launcher3.R;

/**
 * View binding of perm_request_dialog, the body of a custom-permission request (app.dialog2.PermissionRequestView):
 * the message, its icon, and the info icon with the explanation text.
 */
public final class PermRequestDialogBinding implements ViewBinding {
    public final View root;
    public final TextView message;
    public final ImageView icon;
    public final ImageView iconInfo;
    public final TextView textExplanation;

    public PermRequestDialogBinding(View root, TextView message, ImageView icon, ImageView iconInfo,
                                    TextView textExplanation) {
        this.root = root;
        this.message = message;
        this.icon = icon;
        this.iconInfo = iconInfo;
        this.textExplanation = textExplanation;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PermRequestDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed here but the view is never attached at this step. As a result, the
        // layout_ attributes use parent's params type, and getRoot is always the inflated view,
        // never parent.
        View root = inflater.inflate(R.layout.perm_request_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The findViewById results are not checked, so a missing id leaves that field null.
        return new PermRequestDialogBinding(root, root.findViewById(R.id.message), root.findViewById(R.id.icon),
                root.findViewById(R.id.icon_info), root.findViewById(R.id.text_explanation));
    }
}
