/*
 * Holds a region game challenge's id, three optional asset strings and two flags. Its explicit
 * equals, hashCode and toString replace the ones a data class would generate and still cover all
 * six properties, but they visit isFeatured second instead of following constructor order; copy
 * and the component functions keep constructor order.
 */
package app.graphql2

data class RegionGameChallenge(
    val id: String,
    val assetFeaturedBackground: String?,
    val assetIconSmall: String?,
    val assetIcon: String?,
    val isFeatured: Boolean,
    val isWithoutBoost: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionGameChallenge) return false
        if (id != other.id) return false
        if (isFeatured != other.isFeatured) return false
        if (assetFeaturedBackground != other.assetFeaturedBackground) return false
        if (assetIconSmall != other.assetIconSmall) return false
        if (assetIcon != other.assetIcon) return false
        if (isWithoutBoost != other.isWithoutBoost) return false
        return true
    }
    /**
     * A null asset adds 0, and each Boolean adds 1231 for true or 1237 for false at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + (assetFeaturedBackground?.hashCode() ?: 0)
        result = 31 * result + (assetIconSmall?.hashCode() ?: 0)
        result = 31 * result + (assetIcon?.hashCode() ?: 0)
        result = 31 * result + isWithoutBoost.hashCode()
        return result
    }
    override fun toString(): String {
        return "RegionGameChallenge(" +
                "id=$id, " +
                "isFeatured=$isFeatured, " +
                "assetFeaturedBackground=$assetFeaturedBackground, " +
                "assetIconSmall=$assetIconSmall, " +
                "assetIcon=$assetIcon, " +
                "isWithoutBoost=$isWithoutBoost" +
                ")"
    }
}
