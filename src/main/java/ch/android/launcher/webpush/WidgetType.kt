package ch.android.launcher.webpush

/** The kind of a web-push notification's widget: a button is shown as a notification action, NONE is skipped. */
enum class WidgetType {
    NONE,
    BUTTON
}
