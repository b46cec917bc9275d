package json

import com.squareup.moshi.Moshi
import serialization.provideMoshi

/** Hands out the app's one Moshi (serialization.provideMoshi). */
object MoshiProvider {
    @JvmStatic
    fun instance(): Moshi = provideMoshi()
}
