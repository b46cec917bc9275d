/*
 * RecyclerSwipeHelper subclass that only forwards the context, recycler view and alarm controller
 * to its parent and adds no behavior.
 */
package app.binding;

import alarm.swipe.RecyclerSwipeHelper;
import alarm.viewmodel.AlarmController;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSwipeAdapter extends RecyclerSwipeHelper {
    public RecyclerSwipeAdapter(Context context, RecyclerView recyclerView,
                                AlarmController alarmController
    ) {
        super(context, recyclerView, alarmController);
    }

}
