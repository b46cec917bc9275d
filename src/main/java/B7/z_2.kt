package B7

import fa.g_2

/** A buffer of [size] bytes over [source] (LauncherUtils.create clamps the size to 4 KiB..1 MiB). */
class z_2(val source: g_2, val size: Int)
