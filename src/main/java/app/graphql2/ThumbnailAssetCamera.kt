/*
 * Groups a required x/y Position, an optional w/h Crop and an optional scale, all as Doubles; each
 * toString prints name=value pairs, for example Position(x=1.0, y=2.0).
 */
package app.graphql2

data class ThumbnailAssetCamera(
    val position: Position,
    val crop: Crop?,
    val scale: Double?
) {
    data class Position(
        val x: Double,
        val y: Double,
    ) {
        override fun toString() = "Position(x=$x, y=$y)"
    }

    data class Crop(
        val w: Double,
        val h: Double,
    ) {
        override fun toString() = "Crop(w=$w, h=$h)"
    }

    override fun toString() = "ThumbnailAssetCamera(position=$position, crop=$crop, scale=$scale)"
}
