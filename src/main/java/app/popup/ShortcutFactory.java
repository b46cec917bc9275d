/*
 * Turns a small type code into a popup system shortcut: the code picks its icon and label when
 * constructed, and later decides whether the shortcut is offered for an item and which click
 * listener runs. A null listener means the shortcut is left out of the popup. Codes 0 to 4 hand
 * out listeners of the matching type, while any other code builds an intent that opens per-app
 * settings through an external front-end library.
 */
package app.popup;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.WorkspaceItemInfo;
import com.android.launcher3.popup.SystemShortcut;

import app.actions.DataStores;
import app.abtest.FeatureFlags;
import app.label.LabelProvider;
import shortcuts.ShortcutRules;
import app.config.LauncherConfig;
import clicks.ActionLauncher;

import java.util.Map;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public final class ShortcutFactory extends SystemShortcut {
    public final int type;

    @Override
    public final View.OnClickListener getOnClickListener(BaseDraggingActivity baseDraggingActivity, ItemInfo itemInfo) {
        // Each branch casts to Launcher and calls the same overload, so the outcome depends only
        // on that overload. An activity that is not a Launcher throws ClassCastException.
        switch (this.type) {
            case 0:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
            case 1:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
            case 2:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
            case 3:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
            case 4:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
            default:
                return getOnClickListener((Launcher) baseDraggingActivity, itemInfo);
        }
    }

    public final View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
        int i = this.type;

        // Removal is offered only for items that have a saved id and are workspace shortcuts,
        // widgets or folders. Other item kinds reach the final null.
        if (i == 0) {
            di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            if (itemInfo.id == -1) {
                return null;
            }
            if (itemInfo instanceof WorkspaceItemInfo || (itemInfo instanceof LauncherAppWidgetInfo) || (itemInfo instanceof FolderInfo)) {
                return new ShortcutClickListener(launcher, itemInfo, 0);
            }
        } else if (i == 1) {
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            // Customise is withheld whenever a launcher is present and its data store reports
            // ready. It is also withheld for unsupported items and for items the rules call
            // eligible.
            if (launcher != null && DataStores.forLauncher(launcher).isReady()) {
                return null;
            }
            // the value of this read is not used
            Map labels = LabelProvider.labels;
            if (!ShortcutRules.isSupported(itemInfo) || ShortcutRules.isEligible(launcher, itemInfo)) {
                return null;
            }
            return new ShortcutClickListener(launcher, itemInfo, 1);
        } else if (i == 2) {
            di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            // the value of this read is not used
            Map labels = LabelProvider.labels;
            // Help needs both an eligible item and the help feature flag; if either fails, the
            // method falls through to null.
            if (ShortcutRules.isEligible(launcher, itemInfo) && FeatureFlags.isEnabled("Platform_Icon_Longpress_Help_Option_Enable")) {
                return new ShortcutClickListener(launcher, itemInfo, 2);
            }
        } else if (i == 3) {
            di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            if (itemInfo.id == -1) {
                return null;
            }
            if (itemInfo instanceof WorkspaceItemInfo || (itemInfo instanceof LauncherAppWidgetInfo) || (itemInfo instanceof FolderInfo)) {
                return new ShortcutClickListener(launcher, itemInfo, 3);
            }
        } else if (i != 4) {
            di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            if (itemInfo.itemType == 0) {
                ComponentName targetComponent = itemInfo.getTargetComponent();
                // The package comes from the first source that yields one: the target component,
                // then the intent's package, then the intent's component. For example, with no
                // target component and an intent package of "a.b", "a.b" is used.
                String packageName = targetComponent != null ? targetComponent.getPackageName() : null;
                if (packageName == null) {
                    packageName = itemInfo.getIntent().getPackage();
                    if (packageName == null) {
                        ComponentName component = itemInfo.getIntent().getComponent();
                        packageName = component != null ? component.getPackageName() : null;
                        if (packageName == null) {
                            return null;
                        }
                    }
                }
                // The settings entry appears only when the launcher config is enabled and the
                // library returns an intent for the package.
                if (LauncherConfig.isEnabled(launcher)) {
                    Intent createAppConfigIntent = SesameFrontend.createAppConfigIntent(packageName);
                    if (createAppConfigIntent == null) {
                        return null;
                    }
                    return new ActionLauncher(3, launcher, createAppConfigIntent);
                }
            }
        } else {
            di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
            di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
            // the value of this read is not used
            Map labels = LabelProvider.labels;
            if (ShortcutRules.isEligible(launcher, itemInfo) && FeatureFlags.isEnabled("Platform_Icon_Longpress_Reset_Option_Enable")) {
                return new ShortcutClickListener(launcher, itemInfo, 4);
            }
        }
        return null;
    }

    // icon resource for each shortcut type
    private static int iconFor(int i) {
        // Codes 1 to 5 each map to their own drawable. Every other code, including 0 and 3's
        // removal sibling, shares the final fallback.
        if (i == 1) {
            return 2131231209;
        }
        if (i == 2) {
            return 2131231377;
        }
        if (i == 3) {
            return 2131231331;
        }
        if (i == 4) {
            return 2131231378;
        }
        if (i != 5) {
            return 2131231379;
        }
        return 2131231368;
    }

    // label resource for each shortcut type
    private static int titleFor(int i) {
        // Uses the same case split as iconFor, so a code's label and icon always come from
        // matching branches.
        if (i == 1) {
            return 2132017272;
        }
        if (i == 2) {
            return 2132017570;
        }
        if (i == 3) {
            return 2132018102;
        }
        if (i == 4) {
            return 2132017571;
        }
        if (i != 5) {
            return 2132018393;
        }
        return 2132018182;
    }

    public ShortcutFactory(int type) {
        // Both resources are fixed here, before the type field is set, because the helpers depend
        // only on the argument.
        super(iconFor(type), titleFor(type));
        this.type = type;
    }
}
