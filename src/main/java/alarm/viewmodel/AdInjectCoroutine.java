/*
 * Decides which ad the alarm tab shows once the alarm list is known, and changes the list it is
 * given in place. If the list has alarms, it sets the view model's isEnabled to false and, when
 * the in-feed ad flag is on, inserts an ad item into that same list. If the list is empty,
 * isEnabled is set to true and the ringtone names are loaded for the empty-screen placement, but
 * only when the empty-screen ad flag is on. If neither case applies, isEnabled is set to false.
 * Each launch runs through create, which copies the captured list, view model and flag into a
 * fresh instance.
 */
package alarm.viewmodel;

import ads.EmptyScreenAdPlacement;
import ads.InFeedAdPlacement;

import app.abtest.FeatureFlags;

import app.ads.ExceptionUtils;

import app.recycler.ItemModel;

import java.util.List;

public final class AdInjectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final List alarms;
   public final AlarmViewModel viewModel;
   public final boolean hasItems;

   public AdInjectCoroutine(List alarms, AlarmViewModel viewModel, boolean hasItems, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.alarms = alarms;
      this.viewModel = viewModel;
      this.hasItems = hasItems;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new AdInjectCoroutine(this.alarms, this.viewModel, this.hasItems, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((AdInjectCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      if (!this.alarms.isEmpty()) {
         this.viewModel.isEnabled.set(Boolean.FALSE);
         if (FeatureFlags.isEnabled("fenlerix_minusone_alarmtab_infeed_ad_enable")) {
            InFeedAdPlacement placement = InFeedAdPlacement.INSTANCE;
            // hasItems and the view model's preloading setting are passed straight to the ad
            // factory, so the ad item is built the same way for every non-empty list.
            ItemModel adItem = ExceptionUtils.createAdItem(placement, this.hasItems, this.viewModel.adsPreloadingEnabled);
            List list = this.alarms;
            // pageSize must lie between 0 and the list size, or List.add throws
            // IndexOutOfBoundsException. With 3 alarms and pageSize 2, the ad becomes the third
            // entry and the third alarm moves to index 3.
            list.add(this.viewModel.pageSize, adItem);
         }
      } else if (FeatureFlags.isEnabled("fenlerix_minusone_alarmtab_ad_enable")) {
         this.viewModel.isEnabled.set(Boolean.TRUE);
         this.viewModel.ringToneNames.set(ExceptionUtils.getRingtoneNames(EmptyScreenAdPlacement.INSTANCE));
      } else {
         this.viewModel.isEnabled.set(Boolean.FALSE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
