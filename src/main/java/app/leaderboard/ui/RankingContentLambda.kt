/*
 * Turns one RankingUiModel into leaderboard-list content. rankingContent first maps ranking to a
 * composable lambda, with one branch per subtype. It then checks currentRanking to decide whether
 * that content is a ranked row, which gets 12 dp of space above and below plus a one-pixel
 * divider, or is drawn bare. Both when expressions are exhaustive over the same sealed subtypes,
 * so a new subtype must be added to each.
 */
package app.leaderboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.locale.QuantityModel
import app.podium.renderPodiumRows
import ui.autosize.SpacerHeight
import app.theme.AppTheme as Theme

/**
 * Shows [ranking]; [currentRanking] decides whether it is framed with spacing and a divider.
 */
@Composable
internal fun rankingContent(
    currentRanking: RankingUiModel,
    ranking: RankingUiModel,
    onRewardsClick: (List<QuantityModel>) -> Unit,
    onNameClick: (String) -> Unit,
    rankIndex: Int,
) {
    // Most branches wrap a call in a new lambda, and some of them invoke a returned lambda with
    // (). The last four instead use the value returned by their factory directly as the content
    // lambda.
    val content: @Composable () -> Unit = when (ranking) {
        is RankingUiModel.ArchiveRanking -> { { RankingArchiveAvatarRow(model = ranking, onRewardsClick = onRewardsClick, onClick = onNameClick) } }
        RankingUiModel.ArchiveRankingNotBet -> { { ArchiveContentLambda(Modifier.fillMaxWidth())() } }
        RankingUiModel.LoadingUiModel -> { { ArchiveRowLambda(Modifier.fillMaxWidth(), rankIndex)() } }
        is RankingUiModel.UserArchiveRankingInfos -> { { RewardContentLambda(ranking) } }
        is RankingUiModel.UserRankingUi -> { { RewardListLambda(ranking, onNameClick, onRewardsClick) } }
        is RankingUiModel.ArchivePodium -> { { renderPodiumRows(Modifier.fillMaxWidth(), ranking.podium) { onNameClick(it.publicId) } } }
        is RankingUiModel.FriendRanking -> { { RewardsCardContent(ranking, onNameClick, onRewardsClick)() } }
        is RankingUiModel.FriendWaiting -> { { WaitingCardContent(ranking, onNameClick)() } }
        is RankingUiModel.DranoVioRanking -> { { DranoVioRanking(ranking, onNameClick) } }
        is RankingUiModel.BrandCampaign -> { { RewardsContentLambda(ranking) } }
        is RankingUiModel.CurrentUserRankingEnded -> { RankingStateLambda(ranking) }
        is RankingUiModel.DranoVioPodium -> { RankingNameLambda(ranking, onNameClick) }
        is RankingUiModel.SectionHeader -> { RankingTitleLambda(ranking) }
        is RankingUiModel.Spacer -> { RankingSpacerLambda(ranking) }
    }

    // The framing follows currentRanking, not ranking, so a caller passing two different models
    // gets ranking's content with currentRanking's framing. LoadingUiModel counts as ranked, so
    // loading rows get the same spacing and divider as real rows.
    val hasRank = when (currentRanking) {
        is RankingUiModel.UserRankingUi,
        is RankingUiModel.FriendRanking,
        is RankingUiModel.DranoVioRanking,
        is RankingUiModel.ArchiveRanking,
        RankingUiModel.LoadingUiModel,
        is RankingUiModel.FriendWaiting -> true
        is RankingUiModel.ArchivePodium,
        RankingUiModel.ArchiveRankingNotBet,
        is RankingUiModel.UserArchiveRankingInfos,
        is RankingUiModel.BrandCampaign,
        is RankingUiModel.CurrentUserRankingEnded,
        is RankingUiModel.DranoVioPodium,
        is RankingUiModel.SectionHeader,
        is RankingUiModel.Spacer -> false
    }

    if (hasRank) {
        Column(horizontalAlignment = Alignment.End) {
            SpacerHeight(height = 12.dp)
            content()
            SpacerHeight(height = 12.dp)

            // The divider is one physical pixel high, converted through LocalDensity. Because
            // padding comes before background, the colour fills only the span from 64 dp after the
            // start to 20 dp before the end.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { 1.toDp() })
                    .padding(start = 64.dp, end = 20.dp)
                    .background(Theme.colors.warmGreyLight)
            )
        }
    } else {
        content()
    }
}
