package app.label;

import android.content.Context;

import app.singleton.SingletonHolder;

/**
 * Kinds 10, 11 and 12 of app.actions.ColorProvider, the label providers' one-per-app holders (that
 * grab-bag class stays out with the factories of its other kinds): 10 gives the
 * AppInfoLabelProvider, 11 the FolderLabelProvider, 12 the WorkspaceLabelProvider.
 */
public final class ColorProvider extends SingletonHolder<LabelProvider, Context> {
    public final int switch_field;

    public ColorProvider(int kind, int unused) {
        super(context -> create(kind, context));
        this.switch_field = kind;
    }

    private static LabelProvider create(int kind, Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        switch (kind) {
            case 10:
                return new AppInfoLabelProvider(app);
            case 11:
                return new FolderLabelProvider(app);
            default:
                return new WorkspaceLabelProvider(app);
        }
    }
}
