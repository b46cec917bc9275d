package ch.android.launcher.groups.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root row of app_categorization_type_item (AppCategorizationTypeItemBinding: title, summary, widget frame and
 * check mark); the binding only tags it.
 */
public class AppCategorizationTypeItem extends LinearLayout {
    public AppCategorizationTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
