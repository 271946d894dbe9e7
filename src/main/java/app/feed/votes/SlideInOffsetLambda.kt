/*
 * Negates a height, e.g. 120 to -120, so content enters from above.
 */
package app.feed.votes

internal object SlideInOffsetLambda : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
