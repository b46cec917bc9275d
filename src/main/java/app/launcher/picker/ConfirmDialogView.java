/*
 * Dialog body view that inflates a fixed layout, asks each section factory of an IconSectionConfig
 * for a view and stacks the results into one container, then reports the user's choice to a
 * callback. The OK button takes the theme accent color. OK invokes the callback with true and
 * cancel with false, on every click, for as long as the view exists.
 */
package app.launcher.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.actions.DataStores;
import app.actions.MultiLambda;
import app.stopwatch.functions.ArityFunction1;
import di.module.Intrinsics;
import kotlin.collections.CollectionsKt;
import sections.IconSectionConfig;
import sections.IconSectionFactory;
import sections.SectionFilter;
import theme.color.AppTheme;

import java.util.Collection;
import java.util.List;

public final class ConfirmDialogView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives a Boolean: true for OK, false for cancel.
     */
    public final ArityFunction1 callback;

    public ConfirmDialogView(final Context context, final IconSectionConfig iconSectionConfig, final MultiLambda multiLambda) {
        super(context);
        Intrinsics.requireNonNullParam(iconSectionConfig, "config");
        callback = multiLambda;
        inflate(context, 2131624120, this);
        int accentColor = AppTheme.INSTANCE.getColors(context).getAccentColor();
        ViewGroup sectionsLayout = findViewById(2131427706);
        List<IconSectionFactory> sections = iconSectionConfig.sections;
        // When the config's sections field is empty, every entry of getSections() is used
        // unfiltered; otherwise getSections() is passed through SectionFilter first.
        Collection<IconSectionFactory> sectionList = sections.isEmpty() ? (Collection<IconSectionFactory>)iconSectionConfig.getSections() :
                (Collection<IconSectionFactory>) CollectionsKt.filter(iconSectionConfig.getSections(), new SectionFilter(iconSectionConfig, 0));
        for (IconSectionFactory factory : (List<IconSectionFactory>) CollectionsKt.toList(sectionList)) {
            Intrinsics.requireNonNull(sectionsLayout);
            // A factory may return null, and then no view is added for that section.
            View view = factory.createView(context, sectionsLayout, accentColor);
            if (view != null) {
                // Inserting at index 0 reverses the order: factories A, B, C end up shown as C, B,
                // A, all ahead of any child the layout already had.
                sectionsLayout.addView(view, 0);
            }
        }
        Button okButton = findViewById(2131428377);
        Intrinsics.requireNonNull(okButton);
        DataStores.applyAccent(okButton, accentColor);
        okButton.setTextColor(accentColor);
        okButton.setOnClickListener(this);
        TextView cancelButton = findViewById(2131427597);
        cancelButton.setOnClickListener(this);
    }

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onClick(View v) {
        Intrinsics.requireNonNullParam(v, "v");
        // Clicks from any view other than the two buttons fall through without calling the
        // callback.
        int id = v.getId();
        if (id != 2131427597) {
            if (id != 2131428377) {
                return;
            }
            callback.invoke(true);
            return;
        }
        callback.invoke(false);
    }
}
