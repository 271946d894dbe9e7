/*
 * Immutable record; endDate, iconUrl and iconEmoji are its only nullable fields.
 */
package app.graphql2

data class DranoVioShortDetail(
    val publicId: String
    ,val name: String
    ,val startDate: h90.h_2
    ,val endDate: h90.h_2?
    ,val usersCount: Int
    ,val backgroundColor: String
    ,val iconUrl: String?
    
    ,val iconEmoji: String?
)
