package inserter

/** Something that lays ad rows into a list of content rows (WallpaperAdInserter). */
interface AdInserter
