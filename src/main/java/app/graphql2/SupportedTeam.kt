/*
 * Holds a supported team's identity, home shirt image, supporter count and logo asset.
 */
package app.graphql2

data class SupportedTeam (

        val id: String,
        val name: String,
        val shirtUrlHome: String?,
        val supporterCount: Int?,
        val assetLogoId: Int?,
        val assetLogoUrl: String?

)
