/*
 * Single-selection click handler: it clears isSelected on every item's label, selects the clicked
 * one and saves its duration and unit as timeout.
 */
package alarm.viewmodel

class VolumeRowSelector(private val receiver: VolumeListViewModel) : (SnoozeDurationLabel) -> Unit {
    override fun invoke(p1: SnoozeDurationLabel) {
        receiver.volumeItems.forEach {
            (it.values.get(15) as SnoozeDurationLabel).isSelected.set(false)
        }
        p1.isSelected.set(true)
        receiver.timeout = Pair(p1.duration, p1.timeUnit)
    }
}
