package alarm.swipe

import alarm.viewmodel.AlarmController
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The swipe helper of a recycler view, which app.binding.RecyclerSwipeAdapter extends; the first commit names only
 * its constructor.
 */
open class RecyclerSwipeHelper(val context: Context, val recyclerView: RecyclerView, val alarmController: AlarmController)
