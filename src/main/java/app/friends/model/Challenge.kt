/*
 * Holds one challenge's full data as a plain class whose equals, hashCode and toString are written
 * out by hand over all 24 constructor properties, giving it the value semantics a data class would
 * have. The nested price and brand campaign types define their own structural equality, and lists
 * compare element by element, so two challenges built from equal data compare equal as far as
 * those nested types allow. Any property added to the constructor must also be added to all three
 * methods, or comparisons will ignore it and the printed form will leave it out.
 */
package app.friends.model

import app.gift.model.GiftLock
import app.inputs.ChallengeType as ChallengeKind
import app.reward3.Reward
import org.threeten.bp.LocalDateTime as DateTime

class Challenge (
    val id: String,
    val name: String,
    val description: String,
    val price: ChallengePrice,
    val discountPrice: Int?,
    val minLevel: Int?,
    val type: ChallengeKind?,
    val gameEventIds: List<String>,
    val startDate: DateTime,
    val endDate: DateTime?,
    val rewards: List<Reward>,
    val isHidden: Boolean,
    val isFeatured: Boolean,
    val color: String?,
    val usersCount: Int,
    val assetFeaturedBackground: String?,
    val assetTrophy1: String?,
    val assetTrophy2: String?,
    val assetTrophy3: String?,
    val assetIcon: String?,
    val assetIconSmall: String?,
    val gifts: List<GiftLock>,
    val brandCampaign: ChallengeBrandCampaign?,
    val noBoost: Boolean,
) {
    /**
     * Returns true only when every property matches. The checks run in declaration order and stop
     * at the first difference. Nullable fields compare with Kotlin's ==, so null equals null and
     * null never equals a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Challenge) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (discountPrice != other.discountPrice) return false
        if (minLevel != other.minLevel) return false
        if (type != other.type) return false
        if (gameEventIds != other.gameEventIds) return false
        // startDate and endDate compare by their date-time value, not by identity.
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (rewards != other.rewards) return false
        if (isHidden != other.isHidden) return false
        if (isFeatured != other.isFeatured) return false
        if (color != other.color) return false
        if (usersCount != other.usersCount) return false
        if (assetFeaturedBackground != other.assetFeaturedBackground) return false
        if (assetTrophy1 != other.assetTrophy1) return false
        if (assetTrophy2 != other.assetTrophy2) return false
        if (assetTrophy3 != other.assetTrophy3) return false
        if (assetIcon != other.assetIcon) return false
        if (assetIconSmall != other.assetIconSmall) return false
        if (gifts != other.gifts) return false
        if (brandCampaign != other.brandCampaign) return false
        if (noBoost != other.noBoost) return false

        return true
    }

    /**
     * Combines the property hashes in the same order as equals, multiplying by 31 at each step, so
     * objects that are equal get the same hash. Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        // A null field contributes 0. For example, a null discountPrice leaves the result at 31 *
        // result for this step.
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        result = 31 * result + (minLevel?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + gameEventIds.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + rewards.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + usersCount.hashCode()
        result = 31 * result + (assetFeaturedBackground?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy1?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy2?.hashCode() ?: 0)
        result = 31 * result + (assetTrophy3?.hashCode() ?: 0)
        result = 31 * result + (assetIcon?.hashCode() ?: 0)
        result = 31 * result + (assetIconSmall?.hashCode() ?: 0)
        result = 31 * result + gifts.hashCode()
        result = 31 * result + (brandCampaign?.hashCode() ?: 0)
        result = 31 * result + noBoost.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order. Nested objects print through their own toString.
     */
    override fun toString(): String {
        return "Challenge(id=$id, name=$name, description=$description, price=$price, " +
            "discountPrice=$discountPrice, minLevel=$minLevel, type=$type, " +
            "gameEventIds=$gameEventIds, startDate=$startDate, " +
            "endDate=$endDate, rewards=$rewards, isHidden=$isHidden, isFeatured=$isFeatured, " +
            "color=$color, usersCount=$usersCount, assetFeaturedBackground=$assetFeaturedBackground, " +
            "assetTrophy1=$assetTrophy1, assetTrophy2=$assetTrophy2, assetTrophy3=$assetTrophy3, " +
            "assetIcon=$assetIcon, assetIconSmall=$assetIconSmall, gifts=$gifts, " +
            "brandCampaign=$brandCampaign, noBoost=$noBoost)"
    }
}
