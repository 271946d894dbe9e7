/*
 * Converts a feed game team and its already formatted odd into an open-bet team model. When no
 * image URL is set, it uses a cover made of the team colour and the first letter of the name.
 */
package app.feed.ui4

import feed2.FeedCover
import feed2.FeedGameTeam
import feed2.FeedTeamUiModel

fun FeedGameTeam.toParticipant(odd: String): FeedTeamUiModel {
    return FeedTeamUiModel(
        id = id,
        name = name,
        odd = odd,
        image = when {
            image.isEmpty() -> FeedCover.Empty(color, name.first().toString())
            else -> FeedCover.Image(image)
        },
    )
}
