/*
 * Holds registration details for a brand campaign: a required key and banner, plus an optional
 * title and description. Equality, hash and string form are hand-written over all four fields.
 */
package app.friends.model

class ChallengeBrandCampaignRegistration(
    val key: String,
    val banner: String,
    val title: String?,
    val description: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeBrandCampaignRegistration) return false

        if (key != other.key) return false
        if (banner != other.banner) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Follows equals field by field. A null title or description adds 0 before the next multiply
     * by 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ChallengeBrandCampaignRegistration(key=$key, banner=$banner, " +
            "title=$title, description=$description)"
    }

}
