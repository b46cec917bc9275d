/*
 * Edge effect factory for a RecyclerView that hands back a BounceEdgeEffect for each edge the view
 * requests.
 */
package app.base;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import di.module.Intrinsics;

public final class OverscrollEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    @Override
    public final EdgeEffect createEdgeEffect(final RecyclerView recyclerView, final int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A new SyncBlock scroll listener is added on each call, one per edge effect the
        // RecyclerView asks for.
        recyclerView.addOnScrollListener(new SyncBlock(this));
        Context context = recyclerView.getContext();
        // The direction i is passed through so the effect knows which edge it belongs to.
        return new BounceEdgeEffect(this, i, recyclerView, context);
    }
}
