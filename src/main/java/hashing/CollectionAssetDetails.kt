/*
 * Describes one asset in full: id, names, category and subcategory, price, url, thumbnail framing,
 * purchase flag, tracking name and zIndex. Equality, hashing and the text form are written by hand
 * over all twelve fields, so a difference in any one field, even isPurchased or zIndex, makes two
 * instances unequal. Its thumbnail, rarity and camera repeat the fields of CollectionAsset, but an
 * instance of one type never equals an instance of the other.
 */
package hashing

class CollectionAssetDetails(
    val id: String,
    val name: String,
    val categoryName: String,
    val subCategoryName: String,
    val price: Int,
    val url: String,
    val thumbnail: String,
    val rarity: CardRarity,
    val camera: ThumbnailAssetCamera,
    val isPurchased: Boolean,
    val trackingName: String,
    val zIndex: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionAssetDetails) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (categoryName != other.categoryName) return false
        if (subCategoryName != other.subCategoryName) return false
        if (price != other.price) return false
        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (rarity != other.rarity) return false
        // Delegates to ThumbnailAssetCamera.equals, which compares each float with compareTo.
        if (camera != other.camera) return false
        if (isPurchased != other.isPurchased) return false
        if (trackingName != other.trackingName) return false
        if (zIndex != other.zIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals; if the two lists drift apart, equal objects may no
        // longer share a hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + subCategoryName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + rarity.hashCode()
        result = 31 * result + camera.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + isPurchased.hashCode()
        result = 31 * result + trackingName.hashCode()
        result = 31 * result + zIndex.hashCode()
        return result
    }

    override fun toString(): String = "CollectionAssetDetails(" +
            "id=$id, " +
            "name=$name, " +
            "categoryName=$categoryName, " +
            "subCategoryName=$subCategoryName, " +
            "price=$price, " +
            "url=$url, " +
            "thumbnail=$thumbnail, " +
            "rarity=$rarity, " +
            "camera=$camera, " +
            "isPurchased=$isPurchased, " +
            "trackingName=$trackingName, " +
            "zIndex=$zIndex" +
            ")"
}
