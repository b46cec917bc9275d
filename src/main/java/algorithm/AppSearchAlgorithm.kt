package algorithm

import android.content.Context

/** The search screen's app search: the matching installed apps only (web suggestions come separately). */
class AppSearchAlgorithm(context: Context) : SearchAlgorithm(context)
