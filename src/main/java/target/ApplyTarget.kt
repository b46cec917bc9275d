package target

/** Where a wallpaper goes; [type] names it in the `_image_applied` event. */
enum class ApplyTarget(val type: String) {
    HOME("home"),
    LOCK("lock"),
    LOCK_AND_HOME("both")
}
