/*
 * Holds a lighter form of challenge data, with a date-only start and end, an Int price and an
 * availability flag. Its equals, hashCode and toString are hand-written over all 19 properties, so
 * the class behaves as a value type. A property added to the constructor must also be added to all
 * three methods, or equality and hashing will silently ignore it.
 */
package app.friends.model

import org.threeten.bp.LocalDate

class ChallengeLight (
    val id: String,
    val name: String,
    val gamesEventIds: List<String>,
    val description: String,
    val price: Int?,
    val minLevel: Int?,
    val colorV2: String?,
    val assetIcon: String?,
    val assetTrophy1: String?,
    val assetTrophy2: String?,
    val assetTrophy3: String?,
    val assetFeaturedBackground: String?,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val discountPrice: Int?,
    val usersCount: Int,
    val isAvailable: Boolean,
    val isHidden: Boolean,
    val isFeatured: Boolean
) {
    /**
     * Equal only when all 19 properties match. They are checked in declaration order and the check
     * exits at the first mismatch. For nullable fields, two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeLight) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (gamesEventIds != other.gamesEventIds) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (minLevel != other.minLevel) return false
        if (colorV2 != other.colorV2) return false
        if (assetIcon != other.assetIcon) return false
        if (assetTrophy1 != other.assetTrophy1) return false
        if (assetTrophy2 != other.assetTrophy2) return false
        if (assetTrophy3 != other.assetTrophy3) return false
        if (assetFeaturedBackground != other.assetFeaturedBackground) return false
        // LocalDate compares by calendar date only, so time of day plays no part in equality.
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (discountPrice != other.discountPrice) return false
        if (usersCount != other.usersCount) return false
        if (isAvailable != other.isAvailable) return false
        if (isHidden != other.isHidden) return false
        if (isFeatured != other.isFeatured) return false

        return true
    }

    /**
     * Mirrors the order of equals, so equal objects hash alike, and each nullable field adds 0
     * when null. For two fields a and b the hash is 31 * a.hashCode() + b.hashCode(); here that
     * step repeats 18 times, and the Int result wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + gamesEventIds.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (minLevel?.hashCode() ?: 0)
        result = 31 * result + (colorV2?.hashCode() ?: 0)
        result = 31 * result + (assetIcon?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy1?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy2?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy3?.hashCode() ?: 0)
        result = 31 * result + (assetFeaturedBackground?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        result = 31 * result + usersCount.hashCode()
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isFeatured.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order. The explicit this. references give the same
     * values as bare names would.
     */
    override fun toString(): String {
        return "ChallengeLight(id=${this.id}, name=${this.name}, gamesEventIds=$gamesEventIds, " +
            "description=${this.description}, " +
            "price=${this.price}, minLevel=${this.minLevel}, colorV2=${this.colorV2}," +
            " assetIcon=${this.assetIcon}, " +
            "assetTrophy1=${this.assetTrophy1}, " +
            "assetTrophy2=${this.assetTrophy2}, " +
            "assetTrophy3=${this.assetTrophy3}, " +
            "assetFeaturedBackground=${this.assetFeaturedBackground}, " +
            "startDate=${this.startDate}, endDate=${this.endDate}, " +
            "discountPrice=${this.discountPrice}, usersCount=${this.usersCount}, " +
            "isAvailable=${this.isAvailable}, " +
            "isHidden=${this.isHidden}, isFeatured=${this.isFeatured})"
    }
}
