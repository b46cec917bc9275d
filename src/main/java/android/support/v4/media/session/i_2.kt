package android.support.v4.media.session

/** The launcher store's hold on the running launcher ([b]), which LauncherActionRunner's kinds act on. */
class i_2(@JvmField val b: Any)
