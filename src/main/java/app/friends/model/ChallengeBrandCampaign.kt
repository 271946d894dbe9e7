/*
 * Describes a brand campaign attached to a challenge, with value equality over its four
 * properties. A no-argument constructor fills the strings with empty values and leaves
 * registration null.
 */
package app.friends.model

class ChallengeBrandCampaign(
    val id: String,
    val rewardBanner: String,
    val terms: String,
    val registration: ChallengeBrandCampaignRegistration?,
) {

    /**
     * Builds an instance with empty strings and no registration. Any two such instances compare
     * equal and hash alike.
     */
    constructor(): this(
        "",
        "",
        "",
        null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeBrandCampaign) return false

        if (id != other.id) return false
        if (rewardBanner != other.rewardBanner) return false
        if (terms != other.terms) return false
        if (registration != other.registration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rewardBanner.hashCode()
        result = 31 * result + terms.hashCode()
        // A null registration contributes 0 to the hash.
        result = 31 * result + (registration?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ChallengeBrandCampaign(id=$id, rewardBanner=$rewardBanner, terms=$terms, " +
            "registration=$registration)"
    }


}
