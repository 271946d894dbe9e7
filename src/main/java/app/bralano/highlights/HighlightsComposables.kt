/*
 * Renders the highlights screen and its parts from fixed, hard-coded sample data, and holds two
 * reusable content lambdas. The three card functions each build a full HighlightsUi (score card,
 * result labels and info rows) and pass it to HighlightsContent with both feature flags off and
 * every callback an empty lambda, so only layout and styling differ between them. The list and
 * item functions pass the same HighlightInfoUi rows straight to HighlightList and HighlightItem.
 * No state is shared between functions: each builds its own values on every call, so they can be
 * called in any order.
 */
package app.bralano.highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.highlights.HighlightIconUi
import app.highlights.HighlightInfoUi
import app.highlights.HighlightsUi
import app.icons.spacerIcon
import app.progress.SelvaTraBarUiState
import app.score.ScoreResultType as ResultType
import app.score.ScoreCardUi
import app.score.ScoreEventUi
import app.score.ScoreTeamUi
import app.score.TeamImage
import app.share2.ShareState
import com.selmenix.squad.R
import compose.widgets2.TintedIcon

/**
 * Groups the samples and lambdas in a singleton, so callers reach them as
 * HighlightsComposables.name without creating an instance.
 */
object HighlightsComposables {

    /**
     * Draws a drawable resource id over the whole of its parent. ContentScale.FillBounds stretches
     * the image to those bounds without keeping its aspect ratio. The null content description
     * marks the image as decorative, so accessibility services skip it.
     */
    val iconContent: @Composable (Int) -> Unit = { iconRes ->
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(iconRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * Draws the spacer icon from spacerIcon() as a fixed 18 dp square tinted with one fixed color;
     * it takes no arguments, so every use looks the same.
     */
    val spacerContent: @Composable () -> Unit = {
        TintedIcon(
            painter = spacerIcon(),
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF4E0070)
        )
    }

    /**
     * Draw result: both teams have winner = false and score 2, and the type is ResultType.Draw.
     * Header and timer are null, so this card has neither slot filled. Horizontal padding is a
     * symmetric 24 dp, unlike the 24/16 split of the other two cards.
     */
    @Composable
    fun FirstWinCardPreview() {
        // The info rows run Bet, Challenge, Bonus used; the Bonus row has empty text and four
        // ResIcon entries, so it carries icons only.
        HighlightsContent(
            modifier = Modifier.fillMaxSize(),
            content = HighlightsUi(
                backgroundImageRes = R.drawable.bg_highlight_win_1,
                contentPaddings = PaddingValues(horizontal = 24.dp),
                headerContent = null,
                timerLabel = null,
                scoreCard = ScoreCardUi(
                    eventUi = ScoreEventUi("", "Ligue Deux", null),
                    title = "Will Lionel Messi score a goal during Miami vs LAFC?",
                    homeTeam = ScoreTeamUi(
                        name = "Lille",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = false,
                        forecast = true,
                        score = 2
                    ),
                    awayTeam = ScoreTeamUi(
                        name = "Nantes",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = false,
                        forecast = true,
                        score = 2
                    ),
                    type = ResultType.Draw,
                    expanded = null
                ),
                coinResultLabel = "+ 99",
                leaderboardResultLabel = "+ 333,333",
                infos = listOf(
                    HighlightInfoUi(
                        name = "Bet",
                        text = "50",
                        icons = listOf(HighlightIconUi.ResIcon(R.drawable.ic_coin_small))
                    ),
                    HighlightInfoUi(
                        name = "Challenge",
                        text = "+ 120pts",
                        icons = listOf(HighlightIconUi.AsyncIcon(""))
                    ),
                    HighlightInfoUi(
                        name = "Bonus used",
                        text = "",
                        icons = listOf(
                            HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                        )
                    )
                )
            ),
            shareState = ShareState(),
            videoHighlightsEnabled = false,
            challengesEnabled = false,
            onShareRequest = {},
            onDownloadRequest = {},
            onDeleteRequest = {},
            onEvent = {},
        )
    }

    /**
     * Win with a timer: home has winner = true, forecast = true and score 2, away has winner =
     * false, forecast = false and score 0, and the type is ResultType.Default. It fills the slots
     * the first card leaves null, with a default SelvaTraBarUiState header and the timer label
     * "23m". Padding is 24 dp at the start and 16 dp at the end.
     */
    @Composable
    fun TimedWinCardPreview() {
        // The result labels are passed as ready-made strings with the sign and thousands separator
        // already included, for example "+ 333,333".
        HighlightsContent(
            modifier = Modifier.fillMaxSize(),
            content = HighlightsUi(
                backgroundImageRes = R.drawable.bg_highlight_win_2,
                contentPaddings = PaddingValues(start = 24.dp, end = 16.dp),
                headerContent = SelvaTraBarUiState(),
                timerLabel = "23m",
                scoreCard = ScoreCardUi(
                    eventUi = ScoreEventUi("", "Ligue Deux", null),
                    title = "Will Lionel Messi score a goal during Miami vs LAFC?",
                    homeTeam = ScoreTeamUi(
                        name = "Lille",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = true,
                        forecast = true,
                        score = 2
                    ),
                    awayTeam = ScoreTeamUi(
                        name = "Nantes",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = false,
                        forecast = false,
                        score = 0
                    ),
                    type = ResultType.Default,
                    expanded = null
                ),
                coinResultLabel = "+ 99",
                leaderboardResultLabel = "+ 333,333",
                infos = listOf(
                    HighlightInfoUi(
                        name = "Bet",
                        text = "50",
                        icons = listOf(HighlightIconUi.ResIcon(R.drawable.ic_coin_small))
                    ),
                    HighlightInfoUi(
                        name = "Challenge",
                        text = "+ 120pts",
                        icons = listOf(HighlightIconUi.AsyncIcon(""))
                    ),
                    HighlightInfoUi(
                        name = "Bonus used",
                        text = "",
                        icons = listOf(
                            HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                        )
                    )
                )
            ),
            shareState = ShareState(),
            videoHighlightsEnabled = false,
            challengesEnabled = false,
            onShareRequest = {},
            onDownloadRequest = {},
            onDeleteRequest = {},
            onEvent = {},
        )
    }

    /**
     * Loss: same header, timer and padding as the timed win, but home has winner = false, so
     * neither team is marked as winner while the type stays ResultType.Default. Both result labels
     * carry a minus sign ("- 10", "- 50"), and the Challenge row shows "- 120pts".
     */
    @Composable
    fun LooseCardPreview() {
        // The infos list has no Bet row, only Challenge and Bonus used, so this card shows two
        // rows where the win cards show three.
        HighlightsContent(
            modifier = Modifier.fillMaxSize(),
            content = HighlightsUi(
                backgroundImageRes = R.drawable.bg_highlight_loose_1,
                contentPaddings = PaddingValues(start = 24.dp, end = 16.dp),
                headerContent = SelvaTraBarUiState(),
                timerLabel = "23m",
                scoreCard = ScoreCardUi(
                    eventUi = ScoreEventUi("", "Ligue Deux", null),
                    title = "Will Lionel Messi score a goal during Miami vs LAFC?",
                    homeTeam = ScoreTeamUi(
                        name = "Lille",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = false,
                        forecast = true,
                        score = 2
                    ),
                    awayTeam = ScoreTeamUi(
                        name = "Nantes",
                        TeamImage.TeamImageUrl("https://example.com/teams/lille.jpg"),
                        winner = false,
                        forecast = false,
                        score = 0
                    ),
                    type = ResultType.Default,
                    expanded = null
                ),
                coinResultLabel = "- 10",
                leaderboardResultLabel = "- 50",
                infos = listOf(
                    HighlightInfoUi(
                        name = "Challenge",
                        text = "- 120pts",
                        icons = listOf(HighlightIconUi.AsyncIcon(""))
                    ),
                    HighlightInfoUi(
                        name = "Bonus used",
                        text = "",
                        icons = listOf(
                            HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                            HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                        )
                    )
                )
            ),
            shareState = ShareState(),
            videoHighlightsEnabled = false,
            challengesEnabled = false,
            onShareRequest = {},
            onDownloadRequest = {},
            onDeleteRequest = {},
            onEvent = {},
        )
    }

    /**
     * Renders HighlightList on its own with the full three-row set from the win cards, filling the
     * available height, so the rows can be seen without the score card.
     */
    @Composable
    fun BetListPreview() {
        HighlightList(
            modifier = Modifier.fillMaxHeight(),
            highlights = listOf(
                HighlightInfoUi(
                    name = "Bet",
                    text = "50",
                    icons = listOf(HighlightIconUi.ResIcon(R.drawable.ic_coin_small))
                ),
                HighlightInfoUi(
                    name = "Challenge",
                    text = "+ 120pts",
                    icons = listOf(HighlightIconUi.AsyncIcon(""))
                ),
                HighlightInfoUi(
                    name = "Bonus used",
                    text = "",
                    icons = listOf(
                        HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                        HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                        HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                        HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                    )
                )
            )
        )
    }

    /**
     * Two-row version of the list above, with Bet and Bonus used but no Challenge, to show how
     * HighlightList lays out fewer rows at the same height.
     */
    @Composable
    fun BetListShortPreview() {
        HighlightList(
            modifier = Modifier.fillMaxHeight(),
            highlights = listOf(
                HighlightInfoUi(
                    name = "Bet",
                    text = "50",
                    icons = listOf(HighlightIconUi.ResIcon(R.drawable.ic_coin_small))
                ),
                HighlightInfoUi(
                    name = "Bonus used",
                    text = "",
                    icons = listOf(
                        HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                        HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                        HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                        HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                    )
                )
            )
        )
    }

    /**
     * Single Bet row with one ResIcon. Compose applies modifiers from outer to inner in chain
     * order, so whatever withCardBackground() adds wraps the 8 dp padding, and the padding insets
     * only the item content. Swapping the two calls changes which of them the padding encloses.
     */
    @Composable
    fun SingleBetPreview() {
        HighlightItem(
            modifier = Modifier
                .fillMaxHeight()
                .withCardBackground()
                .padding(8.dp),
            highlight = HighlightInfoUi(
                name = "Bet",
                text = "50",
                icons = listOf(HighlightIconUi.ResIcon(R.drawable.ic_coin_small))
            )
        )
    }

    /**
     * Single Challenge row whose only icon is an AsyncIcon rather than a drawable resource, with
     * the same background and 8 dp padding as the Bet item.
     */
    @Composable
    fun ChallengePreview() {
        HighlightItem(
            modifier = Modifier
                .fillMaxHeight()
                .withCardBackground()
                .padding(8.dp),
            highlight = HighlightInfoUi(
                name = "Challenge",
                text = "+ 120pts",
                icons = listOf(HighlightIconUi.AsyncIcon(""))
            )
        )
    }

    /**
     * Bonus row with empty text and four ResIcon drawables, the icons-only case. The list ends
     * with a trailing comma, so another icon can be added as a single line.
     */
    @Composable
    fun BonusPreview() {
        HighlightItem(
            modifier = Modifier
                .fillMaxHeight()
                .withCardBackground()
                .padding(8.dp),
            highlight = HighlightInfoUi(
                name = "Bonus used",
                text = "",
                icons = listOf(
                    HighlightIconUi.ResIcon(R.drawable.ic_boost_small),
                    HighlightIconUi.ResIcon(R.drawable.ic_blocker_small),
                    HighlightIconUi.ResIcon(R.drawable.ic_card_three_24),
                    HighlightIconUi.ResIcon(R.drawable.ic_card_epic_24),
                )
            )
        )
    }

    /**
     * IconWithLabel with the large league points drawable and "+ 99", padded 12 dp vertically and
     * 16 dp horizontally, which is wider than the 8 dp used for the HighlightItem samples.
     */
    @Composable
    fun LeaguePointsPreview() {
        IconWithLabel(
            modifier = Modifier
                .fillMaxHeight()
                .withCardBackground()
                .padding(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ),
            icon = R.drawable.ic_league_points_l,
            text = "+ 99"
        )
    }

    /**
     * Same layout as the league points sample, but with the medium coin drawable and the longer "+
     * 333,333" label, so a wider label can be compared at the same padding.
     */
    @Composable
    fun CoinsPreview() {
        IconWithLabel(
            modifier = Modifier
                .fillMaxHeight()
                .withCardBackground()
                .padding(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ),
            icon = R.drawable.ic_coin_medium,
            text = "+ 333,333"
        )
    }
}
