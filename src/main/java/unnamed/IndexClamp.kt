package unnamed

/**
 * [index] kept within [min]..[max] (kotlin's coerceIn), as IndexMapper.kt clamps a shifted picker
 * index onto its items. (kt1)
 */
fun clampIndex(index: Int, min: Int, max: Int): Int = index.coerceIn(min, max)
