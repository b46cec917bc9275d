/*
 * A Runnable that acts on an InsertDefaultCitiesState owner in one of two ways chosen by mode.
 * Mode 1 brings a dot indicator in line with its attached pager. It first grows or shrinks the dot
 * list to the pager's page count, then updates and recolors the dots. If the pager has pages, it
 * swaps the stored page-change listener for a new one wrapping a PagerAdapterObserver and pushes
 * the current page to it. Every other mode only calls refresh on the owner. Mode 1 casts the owner
 * to DotsIndicator, and it needs the owner's pager field to be set.
 */
package app.dots.internal;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;


import pagers.PagerAttachment;
import pagers.ViewPager2OnPageChangeCallback;
import pagers.ViewPagerOnPageChangeListener;

import styling.DotsStyler;

import java.util.ArrayList;
import java.util.Iterator;

public final class PagerUpdateTask implements Runnable {
    /**
     * Fixed when the task is built; 1 selects the resync branch and any other value selects
     * refresh.
     */
    public final int mode;
    /**
     * In mode 1 the pager field is read again at each step, and each read throws if it is null.
     */
    public final InsertDefaultCitiesState owner;

    public PagerUpdateTask(InsertDefaultCitiesState state, int i) {
        this.mode = i;
        this.owner = state;
    }

    @Override
    public final void run() {
        int i = this.mode;
        InsertDefaultCitiesState insertDefaultCitiesState = this.owner;
        switch (i) {
            case 0:
                // Modes 0 and 2 and the default branch all just refresh; they differ only in the
                // parameter name reported when the owner is null.
                di.module.Intrinsics.checkNotNullParameter(insertDefaultCitiesState, "this$0");
                insertDefaultCitiesState.refresh();
                return;
            case 1:
                di.module.Intrinsics.checkNotNullParameter(insertDefaultCitiesState, "this$0");
                // This list is read once here and used after dots are added or removed, so later
                // loops see its updated contents.
                ArrayList arrayList = insertDefaultCitiesState.dots;
                SyncContinuation access$getPager$p = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p);
                int pagerCount = ((PagerAttachment) access$getPager$p).getCount();
                // Too few dots: with 3 dots and 5 pages, addDots receives 2.
                if (arrayList.size() < pagerCount) {
                    SyncContinuation access$getPager$p2 = insertDefaultCitiesState.pager;
                    di.module.Intrinsics.checkNotNull(access$getPager$p2);
                    insertDefaultCitiesState.addDots(((PagerAttachment) access$getPager$p2).getCount() - arrayList.size());
                } else {
                    int size = arrayList.size();
                    SyncContinuation access$getPager$p3 = insertDefaultCitiesState.pager;
                    di.module.Intrinsics.checkNotNull(access$getPager$p3);
                    // Too many dots: with 5 dots and 3 pages, excess is 2.
                    if (size > ((PagerAttachment) access$getPager$p3).getCount()) {
                        int size2 = arrayList.size();
                        SyncContinuation access$getPager$p4 = insertDefaultCitiesState.pager;
                        di.module.Intrinsics.checkNotNull(access$getPager$p4);
                        int excess = size2 - ((PagerAttachment) access$getPager$p4).getCount();
                        // The loop removes the last layout child and the last dot together, so the
                        // layout and the list shrink in step. i3 counts from 0, and the break at
                        // excess minus 1 ends after exactly excess removals; with excess 2 it
                        // removes at i3 0 and 1.
                        if (excess > 0) {
                            int i3 = 0;
                            while (true) {
                                DotsIndicator indicator = (DotsIndicator) insertDefaultCitiesState;
                                LinearLayout linearLayout = indicator.H;
                                if (linearLayout == null) {
                                    di.module.Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
                                    throw null;
                                }
                                linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
                                ArrayList indicatorDots = indicator.dots;
                                indicatorDots.remove(indicatorDots.size() - 1);
                                if (i3 == excess - 1) {
                                    break;
                                }
                                i3++;
                            }
                        }
                    }
                }
                // Runs only after the dot count matches the page count, and then every dot in the
                // list is recolored with the owner's dotsColor.
                insertDefaultCitiesState.updateDots();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ImageView imageView = (ImageView) it.next();
                    DotsStyler.setDotColor((int) insertDefaultCitiesState.dotsColor, imageView);
                }
                SyncContinuation access$getPager$p5 = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p5);
                // From the casts below, a pagerType of 0 means a ViewPager2 and any other value
                // means a ViewPager.
                int i5 = ((PagerAttachment) access$getPager$p5).pagerType;
                SyncContinuation access$getPager$p6 = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p6);
                ViewGroup viewGroup = ((PagerAttachment) access$getPager$p6).pagerView;
                // Nothing to attach to while the pager has no pages
                if (i5 != 0) {
                    ViewPager viewPager = (ViewPager) viewGroup;
                    di.module.Intrinsics.checkNotNullParameter(viewPager, "<this>");
                    PagerAdapter adapter = viewPager.getAdapter();
                    // A null adapter or an empty one returns here before any listener is touched,
                    // so a listener from an earlier run stays registered.
                    if (adapter == null || adapter.getCount() <= 0) {
                        return;
                    }
                } else {
                    ViewPager2 viewPager22 = (ViewPager2) viewGroup;
                    di.module.Intrinsics.checkNotNullParameter(viewPager22, "<this>");
                    RecyclerView.Adapter adapter2 = viewPager22.getAdapter();
                    if (adapter2 == null || adapter2.getItemCount() <= 0) {
                        return;
                    }
                }
                SyncContinuation access$getPager$p7 = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p7);
                PagerAttachment pagerAttachment = (PagerAttachment) access$getPager$p7;
                int i6 = pagerAttachment.pagerType;
                ViewGroup viewGroup2 = pagerAttachment.pagerView;
                // The listener from the previous run, kept in pageChangeListener, is removed
                // before a new one is added; without this, each run would stack another listener
                // on the pager.
                if (i6 != 0) {
                    ViewPager.OnPageChangeListener onPageChangeListener = (ViewPager.OnPageChangeListener) pagerAttachment.pageChangeListener;
                    if (onPageChangeListener != null) {
                        ((ViewPager) viewGroup2).removeOnPageChangeListener(onPageChangeListener);
                    }
                } else {
                    ViewPager2.OnPageChangeCallback onPageChangeCallback = (ViewPager2.OnPageChangeCallback) pagerAttachment.pageChangeListener;
                    if (onPageChangeCallback != null) {
                        ((ViewPager2) viewGroup2).unregisterOnPageChangeCallback(onPageChangeCallback);
                    }
                }
                DotsIndicator dotsIndicator = (DotsIndicator) insertDefaultCitiesState;
                // The new listener is stored back in pageChangeListener so the next run can find
                // and remove it.
                PagerAdapterObserver pagerAdapterObserver = new PagerAdapterObserver(dotsIndicator);
                SyncContinuation access$getPager$p8 = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p8);
                PagerAttachment pagerAttachment2 = (PagerAttachment) access$getPager$p8;
                int i7 = pagerAttachment2.pagerType;
                ViewGroup viewGroup3 = pagerAttachment2.pagerView;
                if (i7 != 0) {
                    ViewPagerOnPageChangeListener viewPagerOnPageChangeListener = new ViewPagerOnPageChangeListener(pagerAdapterObserver);
                    pagerAttachment2.pageChangeListener = viewPagerOnPageChangeListener;
                    ((ViewPager) viewGroup3).addOnPageChangeListener(viewPagerOnPageChangeListener);
                } else {
                    ViewPager2OnPageChangeCallback viewPager2OnPageChangeCallback = new ViewPager2OnPageChangeCallback(pagerAdapterObserver);
                    pagerAttachment2.pageChangeListener = viewPager2OnPageChangeCallback;
                    ((ViewPager2) viewGroup3).registerOnPageChangeCallback(viewPager2OnPageChangeCallback);
                }
                SyncContinuation access$getPager$p9 = insertDefaultCitiesState.pager;
                di.module.Intrinsics.checkNotNull(access$getPager$p9);
                // Sends the current page with zero offset so the dots show the right position at
                // once, without waiting for the user to scroll.
                pagerAdapterObserver.onPageScrolled(0.0f, ((PagerAttachment) access$getPager$p9).getCurrentItem());
                return;
            case 2:
                di.module.Intrinsics.checkNotNullParameter(insertDefaultCitiesState, "this$0");
                insertDefaultCitiesState.refresh();
                return;
            default:
                // Any mode other than 0, 1 or 2 also just refreshes.
                di.module.Intrinsics.checkNotNullParameter(insertDefaultCitiesState, "$baseDotsIndicator");
                insertDefaultCitiesState.refresh();
                return;
        }
    }
}
