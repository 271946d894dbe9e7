/*
 * Builds the rows for one league of the divisions list: each of its divisions becomes a
 * DivisionItem, and one footer StateItem is appended last. For each division, the user's period
 * league decides whether progress is drawn. The previous division's point threshold is the upper
 * bound of the progress fraction. End-of-period gifts are merged and sorted into reward models,
 * and entry gifts plus the claim state fill an optional step state. Neighbouring leagues in the
 * constructor's list supply the promotion and relegation targets and the footer's previous
 * background.
 */
package app.league.divisions

import app.competition.models.UserModel
import gifts.GiftMapper
import app.graphics.paint.Color2
import app.graphics.paint.defaultColor
import app.locale.toQuantityModel
import app.rewards2.Reward
import app.rewards2.RewardOrder
import app.ui.spanned.orZero
import app.ui.timer.TimeLeftFormatter
import app.ui4.mapWithFlags
import com.selmenix.squad.R
import league.model.LeagueDetailsDivisions
import league.ui2.ClaimStatus
import league.ui2.DivisionDescriptionState
import league.ui2.DivisionStepState
import league.ui2.DivisionsItemMetadata
import league.ui2.LeagueItem

/**
 * Maps a league to the [LeagueItem]s of its divisions followed by its footer row.
 *
 * The footer carries the league banner, league name, max-bet coins, participant count and the
 * [LeagueProgressCalculator] percentage.
 */
class FooterRowMapper(
    private val leagues: List<LeagueDetailsDivisions>,
    private val viewFactory: RankingViewFactory,
    private val user: UserModel,
    private val claimingDivisionId: String?
) {
    /**
     * Expects index to be the position of division in leagues, because neighbours are looked up by
     * index; isLast only controls the footer's bottom rounding.
     */
    operator fun invoke(
        isLast: Boolean,
        division: LeagueDetailsDivisions,
        index: Int,
    ): List<LeagueItem> {
        // Null past the end of the list, which suppresses the relegation description and makes the
        // footer fall back to the default background.
        val nextDivision = leagues.getOrNull(index + 1)
        // Null for index 0, so the first league never gets a promotion description.
        val previousDivision = leagues.getOrNull(index - 1)

        // mapWithFlags hands the lambda each division with its promotion and relegation flags and
        // its position i; the lambda's last expression becomes that list element.
        val divisionsWithFlags =
            division.divisions.mapWithFlags { isPromotionZone, isRelegationZone, divisionDomain, i ->
                val previousPeriodDivision = division.divisions.getOrNull(i - 1)
                val currentPeriodLeague = user.periodLeague
                val userCurrentLeagueId = currentPeriodLeague?.league?.id
                // Progress is computed only in the user's own league; every other league gets 0
                // for both the current and the best bar.
                val isCurrentUserLeague = userCurrentLeagueId == division.id
                // With no period league the rank is Int.MAX_VALUE, so the check below is false for
                // any league rank under that value.
                val currentDivisionRank = currentPeriodLeague?.league?.rank ?: Int.MAX_VALUE
                // Compares the user's league rank with this league's rank, not division ranks, so
                // it is the same for every division of the league.
                val currentUserLeagueDivisionHasPassed = currentDivisionRank <= division.rank

                val rewards =
                    divisionDomain.endOfPeriodReward
                        .flatMap {
                            // Gifts that GiftMapper turns into null are dropped.
                            it.gifts.mapNotNull { GiftMapper.toReward(it) }
                        }

                // Drives isHighlighted and is also stored in the item's metadata.
                val isCurrentUserDivision =
                    currentPeriodLeague?.division?.id == divisionDomain.division.id

                // The division before this one in the list is the upper bound of this division's
                // range; it is null for the first division, which then uses the all-or-nothing
                // branch.
                val previousPointZone = previousPeriodDivision?.nbPlayerPoint

                val nbPlayerPoint = divisionDomain.nbPlayerPoint

                val pctProgress =
                    when (isCurrentUserLeague) {
                        false -> 0f
                        true -> {
                            val userPoints = currentPeriodLeague?.leaguePoints.orZero()

                            // If the previous division's zone is known: use both bounds
                            if (previousPointZone != null) {
                                val minPoint = nbPlayerPoint.orZero()
                                // Linear position between the two thresholds: with a minimum of
                                // 100, a bound of 200 and 150 points the result is 0.5, and 250
                                // points gives 1.5, which is clamped to 1 below.
                                val pctProgress =
                                    (userPoints - minPoint).toFloat() /
                                        (previousPointZone - minPoint).toFloat()

                                // Handle the case where pctProgress could be NaN or > 1
                                val roundedPctProgress = if (pctProgress.isNaN()) 0f else pctProgress
                                // Clamping also catches infinity when both thresholds are equal
                                // and the user is not on them, and negative values when the user
                                // is below this division's threshold.
                                roundedPctProgress.coerceIn(0f, 1f)
                            } else {
                                // No upper bound: full once above the threshold
                                if (userPoints > nbPlayerPoint.orZero()) 1f else 0f
                            }
                        }
                    }

                // Positive only in the user's league when the user's points exceed this division's
                // threshold; together with the rank check it sets isSelected.
                val isUserOnProgressZone = pctProgress > 0

                // The progress bar target uses the user's peak points rather than the current points
                val bestPctProgress = if (isCurrentUserLeague.not()) {
                    0f
                } else if (previousPointZone != null) {
                    // With peak 180 and thresholds 100 and 200 this gives 0.8, even if current
                    // points have dropped to 120 (a current progress of 0.2).
                    val highest = currentPeriodLeague?.highestLeaguePoints.orZero()
                    val minPoint = nbPlayerPoint.orZero()
                    val pctProgress = (highest - minPoint).toFloat() /
                        (previousPointZone - minPoint).toFloat()
                    (if (pctProgress.isNaN()) 0f else pctProgress).coerceIn(0f, 1f)
                } else {
                    // Without an upper bound the best bar is all or nothing: it is full only when
                    // the peak exceeds the threshold.
                    if ((currentPeriodLeague?.highestLeaguePoints ?: 0) > nbPlayerPoint.orZero()) 1f else 0f
                }

                val divisionHasPassed = currentUserLeagueDivisionHasPassed && isUserOnProgressZone

                // A row gets at most one description; promotion wins when a division has both
                // flags, and each case needs a neighbouring league to point to.
                val divisionDescriptionState =
                    if (isPromotionZone && previousDivision != null) {
                        // The promotion target is the league before this one in leagues, and its
                        // logo is shown with the period's remaining time.
                        DivisionDescriptionState(
                            title =
                                viewFactory.context.getString(R.string.league_promotion_to),
                            icon = previousDivision.logoUrl,
                            time = endsIn(currentPeriodLeague)
                        )
                    } else if (isRelegationZone && nextDivision != null) {
                        // The relegation target is the league after this one in leagues.
                        DivisionDescriptionState(
                            title = viewFactory.context.getString(R.string.league_demotion_to),
                            icon = nextDivision.logoUrl,
                            time = endsIn(currentPeriodLeague)
                        )
                    } else {
                        null
                    }

                val divisionIcon = divisionDomain.division.icon.medium
                val divisionTitle = divisionDomain.division.name

                val cards = rewards.filterIsInstance<Reward.Card>()

                // Cards from all card packs are pooled and merged by icon. Two packs that each
                // hold a card with the same cardIconRes give one Reward.Card with count 2, using
                // the url and id of the first card. Standalone cards stay separate entries.
                val cardPacks =
                    rewards
                        .filterIsInstance<Reward.CardPack>()
                        .flatMap { it.cards }
                        .groupBy {
                            it.cardIconRes
                        }.map {
                            Reward.Card(it.value.first().cardUrl, it.value.first().cardId, it.key, it.value.count())
                        }

                val allCards = cards + cardPacks

                val avatars = rewards.filterIsInstance<Reward.Avatar>()

                // Avatars from packs are merged by iconResId in the same way, with the count set
                // to the number of grouped avatars.
                val avatarPacks =
                    rewards
                        .filterIsInstance<Reward.AvatarPack>()
                        .flatMap { it.avatars }
                        .groupBy {
                            it.iconResId
                        }.map {
                            Reward.Avatar(it.value.first().avatarUrl, it.value.count(), it.key)
                        }

                val allAvatars = avatars + avatarPacks

                // Any reward that is not a card or avatar type passes through unchanged.
                val otherRewards =
                    rewards.filter {
                        it !is Reward.Card &&
                            it !is Reward.CardPack &&
                            it !is Reward.Avatar &&
                            it !is Reward.AvatarPack
                    }

                // Display order comes from RewardOrder.comparator; because sortedWith is stable,
                // ties keep cards before other rewards before avatars.
                val divisionRewards =
                    allCards
                        .plus(otherRewards)
                        .plus(allAvatars)
                        .sortedWith(RewardOrder.comparator)
                        .map { reward -> reward.toQuantityModel() }

                // Each entry gift is mapped through GiftMapper and toQuantityModel, and gifts that
                // give no model are dropped; unlike divisionRewards, these are neither merged nor
                // sorted.
                val entryReward =
                    divisionDomain.entryReward.map {
                        it.gifts.map { GiftMapper.toReward(it)?.toQuantityModel() }
                    }.flatten().filterNotNull()

                val gifts = divisionDomain.gifts
                val isReachedOnce = divisionDomain.reachedOnce
                // Claim state reads divisionDomain.gifts, not the end-of-period rewards. A reached
                // division with gifts is Claimable, a reached one with none is Claimed, and an
                // unreached one is Default.
                val hasReward = isReachedOnce && gifts.isNotEmpty()
                val hasNoReward = isReachedOnce && gifts.isEmpty()

                val claimStatus =
                    when {
                        hasReward -> ClaimStatus.Claimable
                        hasNoReward -> ClaimStatus.Claimed
                        else -> ClaimStatus.Default
                    }
                // The loader shows on the division whose id equals claimingDivisionId.
                val hasTabLoader = claimingDivisionId == divisionDomain.division.id

                val divisionStepState =
                    DivisionStepState(
                        divisionId = divisionDomain.division.id,
                        rewards = entryReward,
                        earningsLeaguePoints = nbPlayerPoint,
                        uiType = claimStatus,
                        buttonIsLoading = hasTabLoader,
                        backgroundColor = division.backgroundColor,
                        backgroundItem = division.accentColor
                    )

                // A threshold of zero or less leaves stepState null, so that division carries no
                // entry rewards or claim state.
                val stepState =
                    nbPlayerPoint.takeIf { it > 0 }
                        ?.let { divisionStepState }

                val accentColor = division.accentColor

                // The progress state pairs the current and best fractions, and the bar's ends are
                // rounded according to the promotion and relegation flags.
                LeagueItem.DivisionItem(
                    id = divisionDomain.division.id,
                    image = divisionIcon,
                    name = divisionTitle,
                    description = divisionDescriptionState,
                    isHighlighted = isCurrentUserDivision,
                    rewards = divisionRewards,
                    stepState = stepState,
                    isSelected = divisionHasPassed,
                    index = i,
                    userCount = divisionDomain.userCount,
                    progress =
                        DivisionVerticalProgressUiState(
                            progress = pctProgress,
                            bestProgress = bestPctProgress,
                            topIsRound = isPromotionZone,
                            bottomIsRound = isRelegationZone,
                            backgroundColor = accentColor
                        ),
                    backgroundColor = division.backgroundColor,
                    backgroundItem = division.accentColor,
                    metadata =
                        DivisionsItemMetadata(
                            leagueId = division.id,
                            isUserDivision = isCurrentUserDivision
                        )
                )
            }

        // The footer always follows this league's division rows. Its rating is computed over the
        // whole leagues list, its bottom rounding is dropped for the last league, and
        // previousBackground takes the next league's background or the default color.
        return divisionsWithFlags +
            listOf(
                LeagueItem.StateItem(
                    id = "footer_${division.id}",
                    state =
                        LeagueDivisionItemFooterUiState(
                            leagueBanner = division.banner,
                            leagueIcon = division.logoUrl,
                            leagueName = viewFactory.context.getString(R.string.league_name, division.name),
                            userCount = division.usersCount,
                            leagueUserRating = LeagueProgressCalculator.calculateLeagueProgress(division, leagues),
                            coinsCaps = division.maxNorneFenCoins,
                            isUserClub = false,
                            bottomRounded = isLast.not(),
                            backgroundColor = division.backgroundColor,
                            backgroundItem = division.accentColor,
                            previousBackground = nextDivision?.backgroundColor ?: Color2.defaultColor
                        ),
                    metadata = DivisionsItemMetadata(division.id)
                )
            )
    }

    /** "Ends in ..." of the user's period, empty without one. */
    private fun endsIn(periodLeague: app.competition.models.UserPeriodCompetitionLeague?): String =
        periodLeague?.period?.let {
            // The remaining time is formatted from the period's start and end and inserted into
            // the league_end_in string.
            viewFactory.context.getString(
                R.string.league_end_in,
                TimeLeftFormatter.formatTimeLeft(viewFactory.context, it.start, it.end)
            )
        }.orEmpty()
}
