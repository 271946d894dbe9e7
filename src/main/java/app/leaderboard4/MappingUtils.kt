/*
 * Helpers shared by the leaderboard mappers. mapLabels turns nullable logo URLs into a logos model
 * with empty strings for missing sizes, and mapTier picks the frame type for an avatar frame.
 */
package app.leaderboard4

import app.competition.models.UserCompetitionDivisionLogos
import app.graphql2.CompetitionDivisionLogos
import app.inputs.AvatarFrame
import app.subscription.model.FrameType

fun CompetitionDivisionLogos.mapLabels(): UserCompetitionDivisionLogos {
    return UserCompetitionDivisionLogos(
        small = small?: "",
        medium = medium?: "",
        large = large?: "",
    )
}
/**
 * UNKNOWN__, null and any unlisted value all give DEFAULT.
 */
fun mapTier(avatarFrame: AvatarFrame?): FrameType {

    return when (avatarFrame) {
        AvatarFrame.UNKNOWN__ -> FrameType.DEFAULT
        AvatarFrame.CLUB -> FrameType.CLUB
        AvatarFrame.SUPER_PASS -> FrameType.SUPER_PASS
        AvatarFrame.BASIC -> FrameType.BASIC
        else -> FrameType.DEFAULT
    }
}
