/*
 * Groups a banner, a title, a description and an ordered list of CollectionAsset values under an
 * id, with optional start and end times. Every constructor parameter has a default, so
 * ShopCollection() yields empty strings, an empty list and null times. Equality and hashing cover
 * every field plus isNew, and they compare assets element by element in order.
 */
package hashing

import h90.DateTime

class ShopCollection(
    val id: String = "",
    val bannerUrl: String = "",
    val title: String = "",
    val description: String = "",
    val assets: List<CollectionAsset> = emptyList(),
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,
) {
    /**
     * This is not a constructor parameter. It is set to false in the body, so every instance holds
     * false, yet it still takes part in equality and hashing.
     */
    val isNew: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopCollection) return false

        if (id != other.id) return false
        if (bannerUrl != other.bannerUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (assets != other.assets) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bannerUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + assets.hashCode()
        // A null time adds 0 here, while in equals two nulls match each other.
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        return result
    }

    override fun toString(): String = "ShopCollection(" +
            "id=$id, " +
            "bannerUrl=$bannerUrl, " +
            "title=$title, " +
            "description=$description, " +
            "assets=$assets, " +
            "startTime=$startTime, " +
            "endTime=$endTime, " +
            "isNew=$isNew" +
            ")"
}
