/*
 * Maps a JobSpec to one Int? field chosen by kind: 0 gives initialDelay, 1 gives backoffDelay, and
 * any other value gives jobId. The three shared instances act as sort keys.
 */
package app.alarm

import app.model2.JobSpec

class AlarmFieldSelector(kind: Int) : Function1<JobSpec, Int?> {
    override fun invoke(alarm: JobSpec): Int? {
        return when (kind) {
            0 -> alarm.initialDelay
            1 -> alarm.backoffDelay
            else -> alarm.jobId
        }
    }

    @JvmField
    val kind: Int

    companion object {
        @JvmField
        val hourSelector = AlarmFieldSelector(0)
        @JvmField
        val minuteSelector = AlarmFieldSelector(1)
        @JvmField
        val idSelector = AlarmFieldSelector(2)
    }

    init {
        this.kind = kind
    }
}
