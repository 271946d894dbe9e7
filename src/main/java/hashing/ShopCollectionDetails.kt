/*
 * Carries the detailed form of a shop collection: an id, start and end times, a title, a subtitle,
 * a banner and an ordered list of CollectionAssetDetails. Unlike ShopCollection, its times cannot
 * be null, and it has no description or isNew. Equality and hashing cover all seven fields, and
 * they compare assets element by element, so the same assets in a different order make two
 * instances unequal.
 */
package hashing

import h90.DateTime

class ShopCollectionDetails(
    val id: String,
    val startTime: DateTime,
    val endTime: DateTime,
    val title: String,
    val subtitle: String,
    val bannerUrl: String,
    val assets: List<CollectionAssetDetails>,
) {
    /**
     * Fills both times with DateTime.MIN, the strings with empty text and assets with an empty
     * list, so any two default instances are equal and hash alike.
     */
    constructor(): this("", DateTime.MIN, DateTime.MIN, "", "", "", emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopCollectionDetails) return false

        if (id != other.id) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (bannerUrl != other.bannerUrl) return false
        if (assets != other.assets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + bannerUrl.hashCode()
        result = 31 * result + assets.hashCode()
        return result
    }

    override fun toString(): String = "ShopCollectionDetails(" +
            "id=$id, " +
            "startTime=$startTime, " +
            "endTime=$endTime, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "bannerUrl=$bannerUrl, " +
            "assets=$assets" +
            ")"
}
