/*
 * Halves a distance; serves as the sheet's halfway snapping threshold.
 */
package app.bet

internal object HalfOffsetMapper : (Float) -> Float {
    override fun invoke(originalOffset: Float) = originalOffset * 0.5f
}
