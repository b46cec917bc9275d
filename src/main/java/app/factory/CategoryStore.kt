package app.factory

import android.content.Context

/** What app.groups.GroupDependencyProvider kind 3 builds for the group editor, one per call; the first commit names none of its members. */
class CategoryStore(val context: Context)
