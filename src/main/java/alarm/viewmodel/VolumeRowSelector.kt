package alarm.viewmodel

class VolumeRowSelector(private val receiver: VolumeListViewModel) : (RowVolume) -> Unit {
    override fun invoke(p1: RowVolume) {
        // Slot 15 of each row's variables holds its RowVolume. Every row is cleared so that only
        // one stays selected.
        receiver.volumeItems.forEach {
            (it.variables.get(15) as RowVolume).isSelected.set(false)
        }
        p1.isSelected.set(true)
        receiver.timeout = Pair(p1.duration, p1.timeUnit)
    }
}
