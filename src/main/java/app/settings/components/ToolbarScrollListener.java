/*
 * Keeps a toolbar's elevation in step with a scrolling view. The constructor registers the
 * listener with the view's tree observer. On every scroll change, the elevation is set from
 * whether the view can still scroll up, so the toolbar is raised while the content is scrolled
 * away from the top.
 */
package app.settings.components;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Lazy;
import di.module.Intrinsics;
import kotlin.LazyKt;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View view;
    public final Lazy toolbar;

    public ToolbarScrollListener(View view) {
        Intrinsics.checkNotNullParameter(view, "scrollingView");
        this.view = view;
        // The toolbar is resolved on the first scroll change, not at construction.
        this.toolbar = LazyKt.lazy(new InsertDefaultCitiesState(this, 2));
        view.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ((GestureHandler) this.toolbar.getValue()).setToolbarElevated$code_aospWithQuickstepCarromFenlerixRelease(this.view.canScrollVertically(-1));
    }
}
