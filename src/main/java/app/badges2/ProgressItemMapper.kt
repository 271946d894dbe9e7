/*
 * Turns league reward data into display models for division progress. buildItems opens card and
 * avatar packs and merges their contents into one entry per icon resource, with the group size as
 * quantity. Loose cards, loose avatars and other rewards are kept as they are, then everything is
 * sorted with RewardOrder.comparator and mapped to QuantityModel. The companion's toProgressItem
 * builds a division step from its entry rewards, claim state and player points. changeLabel picks
 * a description from whichever label is present.
 */
package app.badges2

import android.content.Context
import gifts.GiftMapper
import app.locale.QuantityModel
import app.locale.toQuantityModel
import app.rewards2.Reward
import app.rewards2.Reward.Avatar
import app.rewards2.Reward.AvatarPack
import app.rewards2.Reward.Card
import app.rewards2.Reward.CardPack
import app.rewards2.RewardOrder
import league.model.PeriodDivision
import league.ui2.ClaimStatus
import league.ui2.DivisionDescriptionState
import league.ui2.DivisionStepState

public class ProgressItemMapper(private val appContext: Context) {

  fun changeLabel(
    promotionLabel: String?,
    relegationLabel: String?,
  ): DivisionDescriptionState? {
    return when {
      // This case is checked first, so promotion wins when both labels are non-null; only whether
      // a label is present matters, not its text.
      promotionLabel != null -> {
        DivisionDescriptionState("Promotion to", 5.toString())
      }

      relegationLabel != null -> {
        DivisionDescriptionState("Demotion to", 5.toString())
      }

      else -> null
    }
  }

  /** Merges card and avatar packs into one entry per icon, counting duplicates as quantity. */
  fun buildItems(rewards: List<Reward>): List<QuantityModel> {
    // Loose cards are not merged with pack cards, so the same icon can appear in two entries.
    val groupedCard: List<Reward.Card> = rewards.filterIsInstance<Card>()
    // For a pack holding cards with icons A, A and B, this gives Card(A, quantity 2) and Card(B,
    // quantity 1); the url and id come from the first card in each group.
    val bulkInfoCards: List<Reward.Card> = rewards.filterIsInstance<CardPack>()
      .flatMap { card: CardPack -> card.cards }
      .groupBy { card: Card -> card.cardIconRes }
      .map { card: Map.Entry<Int, List<Card>> ->
        Reward.Card(
          cardUrl = card.value.first().cardUrl,
          cardId = card.value.first().cardId,
          cardIconRes = card.key,
          quantity = card.value.size
        )
      }
    val allCards: List<Reward.Card> = groupedCard + bulkInfoCards

    val groupedAvatars = rewards.filterIsInstance<Avatar>()
    val bulkAvatars = rewards.filterIsInstance<AvatarPack>()
      .flatMap { it.avatars }
      .groupBy { it.iconResId }
      .map { avatar ->
        Avatar(
          avatarUrl = avatar.value.first().avatarUrl,
          quantity = avatar.value.size,
          iconResId = avatar.key
        )
      }
    val allAvatars = groupedAvatars + bulkAvatars

    // Any reward that is not a card, avatar or one of their packs passes through unchanged.
    val otherRewards = rewards.filterNot {
      it is Card || it is Avatar || it is CardPack || it is AvatarPack
    }

    // sortedWith is stable, so this order only decides between entries the comparator ranks equal.
    val combinedRewards = allCards + otherRewards + allAvatars

    return combinedRewards
      .sortedWith(RewardOrder.comparator)
      .map(Reward::toQuantityModel)
  }

  public companion object {

    /** Returns null when the player has no points in this division. */
    public fun toProgressItem(
      period: PeriodDivision,
      activeDivisionId: String,
    ): DivisionStepState? {
      val division = period.division

      // Gifts from every entry reward are flattened, and any gift that GiftMapper maps to null is
      // dropped.
      val divisionRewards = period.entryReward
        .map { reward ->
          reward.gifts.map { gift -> GiftMapper.toReward(gift)?.toQuantityModel() }
        }
        .flatMap { it }
        .filterNotNull()

      // Claimable means the division was reached and gifts remain, Claimed means it was reached
      // and none remain, and Default means it was never reached.
      val playerClaimStatus = when {
        period.reachedOnce && period.gifts.isNotEmpty() -> ClaimStatus.Claimable
        period.reachedOnce && period.gifts.isEmpty() -> ClaimStatus.Claimed
        else -> ClaimStatus.Default
      }

      // Zero or negative points give null.
      return if (period.nbPlayerPoint > 0) {
        DivisionStepState(
          divisionId = division.id,
          rewards = divisionRewards,
          earningsLeaguePoints = period.nbPlayerPoint,
          uiType = playerClaimStatus,
          buttonIsLoading = activeDivisionId == division.id
        )
      } else null
    }
  }
}
