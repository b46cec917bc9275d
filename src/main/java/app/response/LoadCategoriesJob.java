/*
 * Turns the loaded wallpaper list into the rows the category screen shows and posts them to
 * categoryList. Remote flags decide whether the items are shuffled, whether ad rows appear, how
 * many items come before the first ad (offset) and how many follow each later ad (step). Items are
 * paired into WallpaperItem rows built with a null type and 1. Each ad is a WallpaperItem of
 * ItemType.AD with an empty list and 0. Nothing is posted while vm.categories is null.
 */
package app.response;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.abtest.FeatureFlags;

import model.WallpaperCategories;

import model.WallpaperItem;

import kotlin.collections.CollectionsKt;

import models.ItemType;

public final class LoadCategoriesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WallpaperViewModel viewModel;

    public LoadCategoriesJob(WallpaperViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadCategoriesJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadCategoriesJob job = (LoadCategoriesJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WallpaperCategories categories;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        WallpaperViewModel vm = this.viewModel;
        categories = vm.categories;
        if (categories != null) {
            boolean flagRandomize = FeatureFlags.getBoolean("platform_wallpaper_randomize_enable");
            boolean flagAdEnabled = FeatureFlags.getBoolean("platform_wallpaper_category_ad_enable");
            int flagAdOffset = (int) FeatureFlags.getConfig().getNumber("platform_wallpaper_ad_offset");
            int flagAdStep = (int) FeatureFlags.getConfig().getNumber("platform_wallpaper_ad_step");
            // Chunking refuses a step of zero or less, so such a step becomes 2.
            if (flagAdStep <= 0) {
                flagAdStep = 2;
            }
            List items = categories.items;
            if (flagRandomize) {
                Random random = new Random();
                di.module.Intrinsics.checkNotNullParameter(items, "<this>");
                List mutable = CollectionsKt.toMutableList((Collection) items);
                Collections.shuffle(mutable, random);
                // The shuffle works on a mutable copy, so the list held in categories keeps its
                // order, and a new order is drawn on every call.
                items = CollectionsKt.toList(mutable);
            }
            ArrayList items2 = new ArrayList();
            ArrayList rows = new ArrayList();
            int index = 0;
            // The first flagAdOffset items come before the first ad; after that an ad follows every flagAdStep items.
            if (flagAdOffset <= 0) {
                // With an offset of 0 or less there is no leading block: the list opens with an ad
                // when ads are on, and all items go into step-sized groups.
                if (flagAdEnabled) {
                    items2.add(new WallpaperItem(ItemType.AD, CollectionsKt.emptyList(), 0));
                }
                rows.addAll(CollectionsKt.chunked(items, flagAdStep));
            } else {
                // An offset larger than the item count puts every item in the leading block.
                if (!items.isEmpty()) {
                    // Example: offset 5 with 12 items takes items 0 to 4 into rows of 2, 2 and 1.
                    Iterable partition = CollectionsKt.chunked(CollectionsKt.toList((Collection) items.subList(0, Math.min(flagAdOffset, items.size()))), 2);
                    Iterator it = partition.iterator();
                    while (it.hasNext()) {
                        List row = (List) it.next();
                        items2.add(new WallpaperItem(null, row, 1));
                    }
                }
                // The ad after the leading block is added only if that block produced rows, so an
                // empty item list gets no ad here.
                if (!items2.isEmpty() && flagAdEnabled) {
                    items2.add(new WallpaperItem(ItemType.AD, CollectionsKt.emptyList(), 0));
                }
                if (flagAdOffset < items.size()) {
                    // Example: offset 5, step 4, 12 items gives two groups, items 5 to 8 and items
                    // 9 to 11.
                    rows.addAll(CollectionsKt.chunked(items.subList(flagAdOffset, items.size()), flagAdStep));
                }
            }
            for (Object obj2 : rows) {
                int nextIndex = index + 1;
                // A negative index means the int counter overflowed; the library helper throws
                // rather than letting the loop go on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each step-sized group is split into rows of two, so an odd step leaves a
                // one-item row at the end of each full group.
                Iterable partition = CollectionsKt.chunked((List) obj2, 2);
                Iterator it = partition.iterator();
                while (it.hasNext()) {
                    List row = (List) it.next();
                    items2.add(new WallpaperItem(null, row, 1));
                }
                // No ad after the last group of the loop; when nothing follows the leading block,
                // the list ends on that block's ad.
                if (index != rows.size() - 1 && flagAdEnabled) {
                    items2.add(new WallpaperItem(ItemType.AD, CollectionsKt.emptyList(), 0));
                }
                index = nextIndex;
            }
            // Full example: offset 5, step 4, 12 items, ads on gives rows 2, 2, 1, then an ad,
            // then rows 2, 2, then an ad, then rows 2, 1. The last group gets no trailing ad.
            vm.categoryList.postValue(items2);
        }
        return Unit.INSTANCE;
    }
}
