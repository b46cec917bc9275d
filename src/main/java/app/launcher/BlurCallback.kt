package app.launcher

import ch.android.launcher.allapps.BlurQsbLayout

/** What BlurInvalidateAction returns for the blurred search bar [layout]; the first commit names none of its members. */
class BlurCallback(val layout: BlurQsbLayout)
