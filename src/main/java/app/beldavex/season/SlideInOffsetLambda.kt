package app.beldavex.season

import kotlin.jvm.internal.Lambda

/**
 * Offset of roughly 30% of the full width.
 */
internal object SlideInOffsetLambda : Lambda<Int>(1), (Int) -> Int {
    /**
     * For 1001 px, toInt truncates 700.7 to 700, so the offset is 301.
     */
    override fun invoke(fullWidth: Int): Int =
        fullWidth - (fullWidth * 0.7).toInt()
}
