package model

/**
 * The (value, unit) pair a selection dialog hands back, e.g. an auto-dismiss delay as (30, TimeUnit.SECONDS):
 * Kotlin's Pair, with its parts read as any value.
 */
typealias Pair2 = Pair<Any?, Any?>
