/*
 * Builds the compact game banner state from a RegionGame, covering team labels and icons, scores,
 * start time, live timing and result. The live timing text comes from LiveScoreLabelBuilder and
 * the result from LorroLixResultConverter. This class puts them together with its own team
 * mapping.
 */
package app.feed.ui4

import app.betting2.LiveScoreLabelBuilder
import app.challenge3.GameLightBannerInfoTeamUiState
import app.challenge3.GameLightBannerInfoUiState
import app.challenge3.RegionGame
import app.challenge3.RegionGameIcon
import app.challenge3.RegionGameTeam
import app.graphics.paint.Color2
import app.graphics.paint.Default
import lastmessage.ColorParser
import org.threeten.bp.LocalDateTime as DateTime
import app.ui4.formatTime

class LorroLixMapper(
    private val getGameLiveStatusUiState: LiveScoreLabelBuilder,
    private val resultConverter: LorroLixResultConverter,
) {

    fun toUiState(lorroLix: RegionGame): GameLightBannerInfoUiState {
        // The start time is kept only while the start date is still in the future. Games that have
        // already started get a null start time.
        val startTime = h90.h_2(lorroLix.startDate).formatTime().takeIf {
            // The check reads the device clock on every call, so the same game maps differently
            // before and after its start.
            lorroLix.startDate.isAfter(DateTime.now())
        }
        val liveScore = getGameLiveStatusUiState.buildLiveStatus(lorroLix)

        // A team without a logo URL gets a letter badge: the first character of its name on the
        // team colour, with Color2.Default passed as the fallback.
        fun mapTeam(team: RegionGameTeam): RegionGameIcon = when {
            team.logoUrl.isEmpty() -> RegionGameIcon.Default(
                color = ColorParser.withDefault(Color2.Default, team.color),
                character = team.name.take(1),
            )

            else -> RegionGameIcon.Logo(url = team.logoUrl)
        }

        // The label is the alias when one is set, otherwise the first three letters of the name,
        // uppercased, so "Rovers" becomes ROV. A null score stays null instead of becoming 0.
        val homeTeam = GameLightBannerInfoTeamUiState(
            name = (lorroLix.homeTeam.alias ?: lorroLix.homeTeam.name.take(3)).uppercase(),
            logo = mapTeam(team = lorroLix.homeTeam),
            score = lorroLix.homeScore?.toString(),
        )
        val awayTeam = GameLightBannerInfoTeamUiState(
            name = (lorroLix.awayTeam.alias ?: lorroLix.awayTeam.name.take(3)).uppercase(),
            logo = mapTeam(team = lorroLix.awayTeam),
            score = lorroLix.awayScore?.toString(),
        )
        val result = resultConverter.toLorroLixResult(lorroLix)
        return GameLightBannerInfoUiState(
            gameId = lorroLix.id,
            isLive = lorroLix.isLive,
            startTime = startTime,
            liveTiming = liveScore,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            result = result,
        )
    }

}
