package app.alarm.ui

import android.view.View

/**
 * The draw-over ringing card's buttons (AlarmItemView): mode 0 snoozes, any other mode dismisses.
 * The work is the card's [DrawOverButtonClickListener].
 */
class AlarmItemClickListener(view: AlarmItemView, mode: Int) :
    View.OnClickListener by DrawOverButtonClickListener(view, mode)
