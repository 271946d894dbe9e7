/*
 * Holds position, crop size and scale for a thumbnail camera; each defaults to Float.MIN_VALUE,
 * the smallest positive float, not zero.
 */
package app.shopdetails

data class ThumbnailAssetCameraUi(
    val positionX: Float = Float.MIN_VALUE,
    val positionY: Float = Float.MIN_VALUE,
    val cropWidth: Float = Float.MIN_VALUE,
    val cropHeight: Float = Float.MIN_VALUE,
    val scale: Float = Float.MIN_VALUE,
)
