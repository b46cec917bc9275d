package wallpaper.details

/** Told which option of the wallpaper action sheet was chosen: 0 home screen, 1 lock screen, 2 both ([target.ApplyTarget] order). */
fun interface ActionSheetListener {
    fun onOptionSelected(index: Int)
}
