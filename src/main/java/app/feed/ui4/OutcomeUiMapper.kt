/*
 * Builds one team column of a settled game card for a chosen side (Home, Away or Draw). The column
 * holds the name, image, win flag, whether this side was picked, and the score. Draw uses a
 * localized label, a white badge and no score.
 */
package app.feed.ui4

import android.content.Context
import app.score.ScoreTeamUi
import app.score.TeamImage
import app.ui.spanned.orZero
import com.selmenix.squad.R
import app.inputs.GameResult
import feed2.FeedGame

class OutcomeUiMapper(
    private val context: Context,
) {
    fun toOutcomeUiModel(game: FeedGame, outcome: BoostLevel) : ScoreTeamUi {
        val logoUrl = when (outcome) {
            BoostLevel.Away -> game.awayTeam.image
            BoostLevel.Draw -> null
            BoostLevel.Home -> game.homeTeam.image
        }
        val teamName = when (outcome) {
            BoostLevel.Away -> game.awayTeam.name
            BoostLevel.Draw -> context.getString(R.string.common_draw)
            BoostLevel.Home -> game.homeTeam.name
        }
        val teamScore = when (outcome) {
            BoostLevel.Away -> game.awayScore
            BoostLevel.Draw -> null
            BoostLevel.Home -> game.homeScore
        }.orZero()
        val teamImage = when {
            // With no logo URL, the column shows the first letter of the name on the team colour.
            logoUrl.isNullOrEmpty() -> {
                val teamColor = when (outcome) {
                    BoostLevel.Away -> game.awayTeam.color
                    BoostLevel.Draw -> "#FFFFFF"
                    BoostLevel.Home -> game.homeTeam.color
                }
                TeamImage.Empty(color = teamColor, name = teamName.take(1))
            }

            else -> TeamImage.Image(logoUrl)
        }
        // The win flag describes the whole bet, not this column. It compares the enum names of the
        // bet value and the game result, so both columns get the same value, and a null result
        // never counts as a win.
        val win = game.bet.value.name == game.result?.name
        val result = game.bet.value

        // The score is kept only when the game has no detail question; otherwise it is null.
        return ScoreTeamUi(
            name = teamName,
            image = teamImage,
            isWin = win,
            isSelected = result == when (outcome) {
                BoostLevel.Away -> GameResult.Away
                BoostLevel.Draw -> GameResult.Draw
                BoostLevel.Home -> GameResult.Home
            },
            score = teamScore.takeIf { game.detail == null },
        )
    }
}
