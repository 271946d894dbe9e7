/*
 * Negates a height, e.g. 120 to -120, so content exits upward.
 */
package app.feed.votes

internal object SlideOutOffsetLambda : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
