package com.bumptech.glide

/** True when any bit of [flag] is set in this value. */
fun Int.hasFlag(flag: Int) = (this and flag) != 0
