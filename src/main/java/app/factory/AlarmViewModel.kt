package app.factory

import android.content.Context

/** What ContextFactory builds for a context; the first commit names none of its members. */
class AlarmViewModel(val context: Context)
