/*
 * Describes how a thumbnail is framed, with float fields for x and y position, crop width and
 * height, and scale. Equality compares each field with compareTo instead of ==, which keeps it
 * consistent with the hash built from Float.hashCode.
 */
package hashing

class ThumbnailAssetCamera(
    val positionX: Float,
    val positionY: Float,
    val cropWidth: Float,
    val cropHeight: Float,
    val scale: Float
) {
    /**
     * Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative one, so
     * the default fields hold tiny positive values.
     */
    constructor() : this(
        Float.MIN_VALUE,
        Float.MIN_VALUE,
        Float.MIN_VALUE,
        Float.MIN_VALUE,
        Float.MIN_VALUE
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailAssetCamera) return false

        // compareTo treats NaN as equal to NaN and ranks 0.0f above -0.0f, whereas == does the
        // opposite in both cases.
        if (positionX.compareTo(other.positionX) != 0) return false
        if (positionY.compareTo(other.positionY) != 0) return false
        if (cropWidth.compareTo(other.cropWidth) != 0) return false
        if (cropHeight.compareTo(other.cropHeight) != 0) return false
        if (scale.compareTo(other.scale) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positionX.hashCode()
        result = 31 * result + positionY.hashCode()
        result = 31 * result + cropWidth.hashCode()
        result = 31 * result + cropHeight.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }

    override fun toString(): String = "ThumbnailAssetCamera(" +
        "positionX=$positionX, " +
        "positionY=$positionY, " +
        "cropWidth=$cropWidth, " +
        "cropHeight=$cropHeight, " +
        "scale=$scale" +
        ")"
}
