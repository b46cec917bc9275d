package states

/** The wallpaper screen's pages: the category grid, a category's wallpapers, one wallpaper's detail. */
enum class ScreenState {
    HOME,
    LIST,
    DETAIL
}
