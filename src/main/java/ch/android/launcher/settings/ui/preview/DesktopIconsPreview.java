package ch.android.launcher.settings.ui.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root view of desktop_icons_preview (DesktopIconsPreviewBinding), holding the workspace page it previews; the
 * binding only tags it.
 */
public class DesktopIconsPreview extends FrameLayout {
    public DesktopIconsPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
