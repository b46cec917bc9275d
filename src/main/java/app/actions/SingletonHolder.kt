package app.actions

/** A class's one instance per process, made from the first argument it is asked with (see [app.singleton.SingletonHolder]). */
open class SingletonHolder<T, A>(creator: (A) -> T) : app.singleton.SingletonHolder<T, A>(creator)
