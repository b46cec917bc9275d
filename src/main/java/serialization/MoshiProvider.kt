package serialization

import com.squareup.moshi.Moshi

private val moshi: Moshi by lazy { Moshi.Builder().build() }

/** The app's one Moshi (the weather widget's stored id lists and positions). */
fun provideMoshi(): Moshi = moshi
