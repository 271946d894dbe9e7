/*
 * Holds one challenge as a value with hand-written equality. equals compares all nineteen
 * properties, hashCode combines the same nineteen, and toString prints them. Two instances built
 * from the same data therefore behave as the same key in maps and sets.
 */
package app.graphql2

import org.threeten.bp.LocalDate

/**
 * gameEventIds is a plain constructor parameter rather than a property, so it is exposed only
 * through the read-only List declared in the class body.
 */
class ChallengeLight(
    val id: String,
    val name: String,
    gameEventIds: ArrayList<String>,
    val description: String,
    val price: Int,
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
    val isFeatured: Boolean,
) {
    /**
     * Callers cannot add to this list through the List type. However, it refers to the very
     * ArrayList passed in, so later changes made through that ArrayList show up here and change
     * equals and hashCode.
     */
    val gameEventIds: List<String> = gameEventIds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeLight) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // List equality checks elements one by one in order, so the same ids in a different order
        // make two challenges unequal.
        if (gameEventIds != other.gameEventIds) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (minLevel != other.minLevel) return false
        if (colorV2 != other.colorV2) return false
        if (assetIcon != other.assetIcon) return false
        if (assetTrophy1 != other.assetTrophy1) return false
        if (assetTrophy2 != other.assetTrophy2) return false
        if (assetTrophy3 != other.assetTrophy3) return false
        if (assetFeaturedBackground != other.assetFeaturedBackground) return false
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
     * Each step multiplies the running value by 31 and adds the next property's hash, with null
     * counting as 0. For example, if every hash were 1, the first two steps give 1 and then 31 * 1
     * + 1 = 32. Any property added to equals must also be added here, so that equal objects keep
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + gameEventIds.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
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

    override fun toString(): String {
        return "ChallengeLight(" +
            "id=$id, name=$name, gameEventIds=$gameEventIds, description=$description, " +
            "price=$price, minLevel=$minLevel, colorV2=$colorV2, assetIcon=$assetIcon, " +
            "assetTrophy1=$assetTrophy1, assetTrophy2=$assetTrophy2, assetTrophy3=$assetTrophy3, " +
            "assetFeaturedBackground=$assetFeaturedBackground, startDate=$startDate, endDate=$endDate, " +
            "discountPrice=$discountPrice, usersCount=$usersCount, isAvailable=$isAvailable, isHidden=$isHidden, " +
            "isFeatured=$isFeatured)"
    }
}
