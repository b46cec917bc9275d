/*
 * Shows a single-choice list where each row has an icon, a title, an optional summary and a radio
 * button that starts checked when the row's key equals the selected string. The constructor used
 * fixes the mode. Mode 0 rows come from ProviderInfo items keyed by package name, and mode 1 rows
 * come from ChoiceEntry items keyed by their summary. Accent colour and the show-summary
 * preference are read once at construction, so later changes reach only new adapters. Check
 * changes and row clicks go to listener objects that receive this adapter and the row's item.
 */
package app.settings.components;

import callbacks.Callback;
import entries.ChoiceEntry;
import handlers.ItemCallback;
import listeners.ActionLauncher;
import app.launcher.picker.ChoiceCheckListener;
import di.module.Intrinsics;
import theme.color.AppTheme;
import app.actions.DataStores;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceListAdapter extends ArrayAdapter {
    /**
     * Mode for ProviderInfo rows; the other constructor sets mode 1.
     */
    public static final int MODE_HOME = 0;
    public final int accentColor;
    public final Callback callback;
    public final List items;
    public final int mode;
    public final boolean showSummary;
    /**
     * Key of the currently chosen row; it is compared with a package name in mode 0 and with an
     * entry summary in mode 1.
     */
    public final String selectedValue;

    // Lists ProviderInfo items
    public ChoiceListAdapter(Context context, ArrayList items,
                             String selected, ItemCallback callback) {

        super(context, 2131624429, 0, items);
        this.mode = MODE_HOME;
        Intrinsics.checkNotNullParameter(selected, "selected");

        this.items = items;
        this.selectedValue = selected;
        this.callback = callback;

        this.accentColor =
                AppTheme.INSTANCE.forContext(context).accentColor();

        this.showSummary =
                DataStores.preferences(context).showSummary();
    }

    // Lists ChoiceEntry items; the extra int only selects this variant
    public ChoiceListAdapter(Context context, ArrayList items,
                             String selected, ItemCallback callback, int ignored) {

        super(context, 2131624429, 0, items);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(selected, "selected");

        this.items = items;
        this.selectedValue = selected;
        this.callback = callback;

        this.accentColor =
                AppTheme.INSTANCE.forContext(context).accentColor();

        this.showSummary =
                DataStores.preferences(context).showSummary();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not used; each call inflates a new row from the same layout resource and
        // binds it from scratch.
        switch (mode) {

            case MODE_HOME:
                Intrinsics.checkNotNullParameter(parent, "parent");

                View homeView = View.inflate(getContext(), 2131624429, null);

                // This cast requires the list to hold ProviderInfo objects in this mode; any other
                // type throws ClassCastException.
                ProviderInfo providerInfo =
                        (ProviderInfo) items.get(position);

                ((ImageView) homeView.findViewById(android.R.id.icon))
                        .setImageDrawable(providerInfo.icon);

                ((TextView) homeView.findViewById(android.R.id.title))
                        .setText(providerInfo.name);

                String pkg = providerInfo.packageName;

                // The summary view is filled and made visible only when the preference is on;
                // otherwise it keeps whatever state the layout gives it.
                if (showSummary) {
                    TextView summaryView =
                            (TextView) homeView.findViewById(android.R.id.summary);

                    summaryView.setText(pkg);
                    DataStores.setVisible(summaryView, true);
                }

                RadioButton radio =
                        (RadioButton) homeView.findViewById(2131428425);

                // A row starts checked when its package name matches selectedValue. The check is
                // set before the change listener below is attached, so binding the row does not
                // reach that listener.
                radio.setChecked(
                        Intrinsics.areEqual(pkg, selectedValue));

                radio.setOnCheckedChangeListener(
                        new ChoiceCheckListener(
                                1,
                                this,
                                providerInfo));

                DataStores.setAccent(radio, accentColor);

                // A tap anywhere on the row goes to a separate launcher object, apart from the
                // radio's own change listener.
                homeView.setOnClickListener(
                        new ActionLauncher(
                                6,
                                this,
                                providerInfo));

                return homeView;

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                View listView = View.inflate(getContext(), 2131624429, null);

                ChoiceEntry entry =
                        (ChoiceEntry) items.get(position);

                ((ImageView) listView.findViewById(android.R.id.icon))
                        .setImageDrawable(entry.icon());

                ((TextView) listView.findViewById(android.R.id.title))
                        .setText(entry.title);

                // In mode 1 the summary is both the secondary text shown and the key matched
                // against selectedValue.
                String summary = entry.summary;

                if (showSummary) {
                    TextView summaryView =
                            (TextView) listView.findViewById(android.R.id.summary);

                    summaryView.setText(summary);
                    DataStores.setVisible(summaryView, true);
                }

                RadioButton r2 =
                        (RadioButton) listView.findViewById(2131428425);

                // As in mode 0, the checked state is set before the change listener is attached.
                r2.setChecked(
                        Intrinsics.areEqual(summary, selectedValue));

                r2.setOnCheckedChangeListener(
                        new ChoiceCheckListener(
                                2,
                                this,
                                entry));

                DataStores.setAccent(r2, accentColor);

                listView.setOnClickListener(
                        new ActionLauncher(
                                7,
                                this,
                                entry));

                return listView;
        }
    }
}
