package app.beldavex.season

import kotlin.jvm.internal.Lambda

/**
 * Offset of roughly 30% of the full width.
 */
internal object SlideOutOffsetLambda : Lambda<Int>(1), (Int) -> Int {
    /**
     * Matches the slide-in offset, so enter and exit travel equally; 1000 gives 300.
     */
    override fun invoke(fullWidth: Int): Int =
        fullWidth - (fullWidth * 0.7).toInt()
}
