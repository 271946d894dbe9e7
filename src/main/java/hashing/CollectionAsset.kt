/*
 * Holds a thumbnail, a rarity and a camera framing as a value object, with equality and hashing
 * written by hand over all three fields so equal instances hash alike.
 */
package hashing

class CollectionAsset(
    val thumbnail: String,
    val rarity: CardRarity,
    val camera: ThumbnailAssetCamera,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionAsset) return false

        if (thumbnail != other.thumbnail) return false
        if (rarity != other.rarity) return false
        if (camera != other.camera) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with the multiplier 31; Int overflow simply wraps.
        var result = thumbnail.hashCode()
        result = 31 * result + rarity.hashCode()
        result = 31 * result + camera.hashCode()
        return result
    }

    override fun toString(): String = "CollectionAsset(" +
            "thumbnail=$thumbnail, " +
            "rarity=$rarity, " +
            "camera=$camera" +
            ")"
}
