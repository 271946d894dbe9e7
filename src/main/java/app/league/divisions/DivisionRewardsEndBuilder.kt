/*
 * Builds the end-of-period rewards bottom sheet for one division and sends it as a view model
 * effect. It looks up the division and its league among the loaded leagues, and returns without an
 * effect if leagues are missing or the id is not found. The header announces a move up for the
 * league's first division or a move down for its last, and it is shown only when that division is
 * the user's own. Gifts are converted to rewards, and pack contents are merged per icon. The whole
 * list is then sorted by RewardOrder and mapped to quantity models.
 */
package app.league.divisions

import app.competition.models.UserModel
import app.league.divisions.DivisionsEvent.ShowRewardBottomSheet
import app.locale.ImageSource
import app.locale.toQuantityModel
import app.rewards2.Reward.Avatar
import app.rewards2.Reward.AvatarPack
import app.rewards2.Reward.Card
import app.rewards2.Reward.CardPack
import app.rewards2.RewardOrder
import app.rewards3.SheetRewardsUi
import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel
import com.selmenix.squad.R
import gifts.GiftMapper
import league.ui2.DivisionRewardsHeaderUi
import league.ui2.DivisionSheetRewardsUi
import league.ui2.MoveType

class DivisionRewardsEndBuilder(
    private val viewModel: LeagueDivisionsPageViewModel,
    private val divisionId: String,
) {
    suspend fun build() {
        val leagues = viewModel.leagues.value ?: return
        val selectedDivision = leagues.firstNotNullOfOrNull { league ->
            league.divisions.firstOrNull { it.division.id == divisionId }
        } ?: return
        val userModel = viewModel.userManager.getUser()
        val leagueData = leagues.firstNotNullOfOrNull { league ->
            league.takeIf { it.divisions.any { di -> di.division.id == divisionId } }
        } ?: return

        val division = leagueData.divisions
            .firstOrNull { it.division.id == divisionId } ?: return
        // A user with no period league yields null here, so isUserDivision is false and the header
        // is dropped.
        val userDivisionId = userModel.periodLeague?.division?.id
        val isUserDivision = userDivisionId == selectedDivision.division.id

        // A league with a single division is both first and last; the first branch wins, so its
        // header uses MoveType.Up.
        val isFirst = leagueData.divisions.firstOrNull()?.division?.id == selectedDivision.division.id
        val isLast = leagueData.divisions.lastOrNull()?.division?.id == selectedDivision.division.id

        var divisionRewardsHeaderUi: DivisionRewardsHeaderUi? = null
        if (isFirst) {
            divisionRewardsHeaderUi = DivisionRewardsHeaderUi(
                moveType = MoveType.Up,
                nextDivision = leagueData.nextLeagueName ?: ""
            )
        } else if (isLast) {
            divisionRewardsHeaderUi = DivisionRewardsHeaderUi(
                moveType = MoveType.Down,
                nextDivision = leagueData.previousLeagueName ?: ""
            )
        }

        // Each reward entry can hold several gifts; gifts that the mapper turns into null are
        // dropped.
        val rewards = division.endOfPeriodReward.flatMap { reward ->
            reward.gifts.mapNotNull { GiftMapper.toReward(it) }
        }

        val groupedRewards = rewards.let { rewards ->
            val cardRewards = rewards
                .filterIsInstance<Card>()
            // Cards from all packs are grouped by icon resource, and each group becomes one Card
            // with the first card's url and id and the group size as quantity. For example, three
            // pack cards that share one icon become a single Card with quantity 3. Standalone Card
            // rewards stay separate entries even if they share that icon.
            val cardPackRewards = rewards
                .filterIsInstance<CardPack>()
                .flatMap { it.cards }
                .groupBy { it.cardIconRes }
                .map { (source, rewards) ->
                    Card(
                        cardUrl = rewards.first().cardUrl,
                        cardId = rewards.first().cardId,
                        cardIconRes = source,
                        quantity = rewards.size,
                    )
                }

            val avatarRewards = rewards
                .filterIsInstance<Avatar>()
            // Avatars from packs are merged per icon in the same way.
            val avatarPackRewards = rewards
                .filterIsInstance<AvatarPack>()
                .flatMap { it.avatars }
                .groupBy { it.iconResId }
                .map { (source, rewards) ->
                    Avatar(
                        avatarUrl = rewards.first().avatarUrl,
                        quantity = rewards.size,
                        iconResId = source,
                    )
                }
            val otherRewards = rewards.filterNot {
                it is Card || it is CardPack || it is Avatar || it is AvatarPack
            }

            // This insertion order matters only for ties, because the combined list is re-sorted
            // right after with a stable sort on RewardOrder.comparator.
            buildList {
                addAll(cardRewards)
                addAll(cardPackRewards)
                addAll(otherRewards)
                addAll(avatarRewards)
                addAll(avatarPackRewards)
            }
        }.sortedWith(RewardOrder.comparator)

        val finalRewards = groupedRewards.map { it.toQuantityModel() }

        val rewardsUi = DivisionSheetRewardsUi(
            header = if (isUserDivision) divisionRewardsHeaderUi else null,
            rewards = SheetRewardsUi(
                title = viewModel.appContext
                    .getString(R.string.divisions_rewards_end_title),
                subtitle = viewModel.appContext
                    .getString(R.string.divisions_rewards_end_subtitle),
                icon = ImageSource.UrlImage(leagueData.logoUrl),
                rewards = finalRewards,
            )
        )

        val effect = ShowRewardBottomSheet(
            state = rewardsUi,
        )
        viewModel.sendEffect(effect)
    }
}
