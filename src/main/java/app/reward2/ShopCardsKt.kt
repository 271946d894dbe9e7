/*
 * Renders one reward row in a shop card box: a card image on the left, then a detail column whose
 * layout depends on the reward's subtype. ShopCardBox is the entry point. It draws the card
 * through showRewardState, overlays a count for countable rewards, and hands off to itemLabel,
 * levelProgress, resultsStats, storeTypeCard or titleCard. itemLabel and levelProgress each keep
 * their own remembered state, starting at the amount already owned and moving after a 500 ms delay
 * to the amount after the reward, so the gain is visible. The other detail layouts are static text
 * built from theme styles and string resources.
 */
package app.reward2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar2.rarityLabel
import app.card.ui.CardProgressUiState
import app.card.ui.ProgressCard
import app.card2.BetStatus
import app.card2.CardIconUiState as RewardIcon
import app.card2.RewardItem
import app.locale.blockerIconSmall
import app.locale.boostIconSmall
import app.locale.levelLabelComposable
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.ui.chip.SimpleChip
import androidx.compose.ui.BiasAlignment
import app.ui.spanned.orZero
import outline.StrokeText
import outline.StrokeTextStyle
import com.selmenix.squad.R
import kotlinx.coroutines.delay

// Sample rewards
val sampleCards = lazy { sequenceOf<RewardItem>(
	RewardItem.IconReward.Team(RewardIcon("FC Barcelona", 1, level = 1), 0, 1, 2),
	RewardItem.IconReward.Team(RewardIcon("Paris SG", 2, level = 2), 1, 2, 4),
	RewardItem.IconReward.Team(RewardIcon("Bordeaux", 3, level = 2), 2, 3, 2),
	RewardItem.IconReward.Epic(title = "Ligue 1", bonus = 10, serialNumber = "74", stockRemaining = 483, totalPrinted = 1000),
	RewardItem.Diamonds(10, 20),
	RewardItem.LivePass(2, 1),
	RewardItem.WeltaVik(3, 5),
	RewardItem.PhysicalGoody("Playstation 5", "")
) }

/**
 * The showQuantity when is an expression with no else branch, so a new RewardItem subtype must be
 * added to it before this compiles.
 */
@Composable
fun ShopCardBox(modifier: Modifier, cardItem: RewardItem) {

	Row(modifier, verticalAlignment = Alignment.CenterVertically) {
		// The card slot takes the row's full height and gets its width from the .78 ratio, so a
		// 100 dp tall row gives a 78 dp wide card. Passing true makes the height constraint win
		// over the width.
		Box(Modifier.fillMaxHeight().aspectRatio(.78f, true)) {
			// The artwork uses the same ratio and is pinned to the top-left, so the quantity
			// overlay can sit over its lower-right corner.
			showRewardState(Modifier.fillMaxHeight().align(Alignment.TopStart).aspectRatio(.78f, true), cardItem)
			// Only countable rewards show their quantity on the card
			val showQuantity = when (cardItem) {
				is RewardItem.Diamonds,
				is RewardItem.LivePass,
				is RewardItem.WeltaVik,
				is RewardItem.Blocker,
				is RewardItem.Coins -> true
				is RewardItem.IconReward,
				is RewardItem.Branodor,
				is RewardItem.PhysicalGoody -> false
			}
			if (showQuantity) {
				// Bias values above 1 push the text past the box's right and bottom edges, so the
				// count overhangs the card corner. The outline keeps the white digits readable
				// over the art.
				StrokeText(
					Modifier.align(BiasAlignment(1.3f, 1.2f)),
					"x${cardItem.rewardQuantity}",
					StrokeTextStyle(textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(24.sp).withColor(SelmenixColorsLocal.current.white),
					strokeColor = SelmenixColorsLocal.current.outline,
					strokeWidth = 4.dp)
				)
			}
		}

		// Fixed gap between the card image and the detail column, whatever the reward type.
		Spacer(modifier = Modifier.width(28.dp))

		// Countable rewards show the owned-quantity chip. Team, Epic, Branodor and PhysicalGoody each
		// use their own layout instead.
		when (cardItem) {
			is RewardItem.Diamonds -> itemLabel(
				cardItem,
				R.drawable.ic_diamond_small,
				R.string.shop_cards_box_item_total_diamonds
			)
			is RewardItem.LivePass -> itemLabel(
				cardItem, R.drawable.ic_livepass_small,
				R.string.shop_cards_box_item_total_live_pass
			)
			is RewardItem.WeltaVik -> itemLabel(
				cardItem, cardItem.level.boostIconSmall(),
				R.string.shop_cards_box_item_total_red_boost
			)
			is RewardItem.Blocker -> itemLabel(
				cardItem, cardItem.level.blockerIconSmall(),
				R.string.shop_cards_box_item_total_blocker
			)
			is RewardItem.Coins -> itemLabel(
				cardItem, R.drawable.ic_coin_small,
				R.string.coins
			)
			is RewardItem.IconReward.Team -> levelProgress(cardItem)
			is RewardItem.IconReward.Epic -> resultsStats(cardItem)
			is RewardItem.Branodor -> storeTypeCard(cardItem)
			is RewardItem.PhysicalGoody -> titleCard(cardItem)
		}
	}
}

/**
 * Branodor detail: the title, a fixed subtitle from resources and the reward's rarity label,
 * stacked and centered vertically.
 */
@Composable
fun storeTypeCard(cardItem: RewardItem.Branodor) {
	Column(verticalArrangement = Arrangement.Center) {
		Text(
			text = cardItem.title,
			style = textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(20.sp),
			color = SelmenixColorsLocal.current.white
		)
		Spacer(modifier = Modifier.height(4.dp))
		Text(
			text = stringResource(id = R.string.store_type_branodor_item),
			style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(14.sp),
			color = SelmenixColorsLocal.current.warmGrey
		)
		Spacer(Modifier.height(4.dp))
		rarityLabel(rarity = cardItem.rarity)
	}
}

/**
 * PhysicalGoody detail shows only its title. Unlike the other layouts, it fills the height and
 * sits near the top below an 8 dp spacer instead of being centered.
 */
@Composable
fun titleCard(cardItem: RewardItem.PhysicalGoody) {
	Column(Modifier.fillMaxHeight()) {
		Spacer(modifier = Modifier.height(8.dp))
		Text(
			text = cardItem.title,
			style = textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(20.sp),
			color = SelmenixColorsLocal.current.white
		)
	}
}

/**
 * Detail column for countable rewards. icon is a drawable id for the chip and text is a string id
 * for the subtitle, while the headline comes from the reward type.
 */
@Composable
fun itemLabel(cardItem: RewardItem, icon: Int, text: Int) {
	// remember has no key, so the Animatable keeps its value when a new cardItem arrives. Only the
	// LaunchedEffect below resets it, and it runs again only when currentUserQuantity changes.
	val displayedQuantity = remember { Animatable(cardItem.currentUserQuantity.toFloat()) }

	Column(verticalArrangement = Arrangement.Center) {
		// WeltaVik and Blocker add their level label after the name. IconReward falls back to an
		// empty string when its title is null.
		val itemText = when (cardItem) {
			is RewardItem.Diamonds -> stringResource(id = R.string.common_diamonds)
			is RewardItem.LivePass -> stringResource(id = R.string.common_live_pass)
			is RewardItem.WeltaVik -> stringResource(id = R.string.common_reward_weltavik) + " " + cardItem.level.levelLabelComposable()
			is RewardItem.IconReward -> cardItem.icon.title ?: ""
			is RewardItem.Branodor -> cardItem.title
			is RewardItem.PhysicalGoody -> cardItem.title
			is RewardItem.Blocker -> stringResource(id = R.string.common_reward_blocker) + " " + cardItem.level.levelLabelComposable()
			is RewardItem.Coins -> stringResource(id = R.string.coins)
		}
		Text(
			text = itemText,
			style = textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(20.sp),
			color = SelmenixColorsLocal.current.white,
		)
		Spacer(modifier = Modifier.height(8.dp))
		Text(
			text = stringResource(id = text),
			style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(14.sp),
			color = SelmenixColorsLocal.current.warmGrey
		)
		Spacer(modifier = Modifier.height(4.dp))
		// The chip shows the animated value cut down to a whole number, so during the animation it
		// counts up through integers.
		SimpleChip(
			Modifier.height(28.dp),
			text = displayedQuantity.value.toLong().toString(),
			iconRes = icon,
			contentColor = SelmenixColorsLocal.current.white,
			backgroundColor = Color(0xFF4E0070)
		)

		// Each change of currentUserQuantity restarts the effect and cancels any animation still
		// running. Example: 5 owned and a reward of 3 shows 5, then after 500 ms counts up to 8
		// over 300 ms.
		LaunchedEffect(cardItem.currentUserQuantity) {
			delay(500)
			// Snapping first makes a restarted effect begin again from the new owned amount, not
			// from wherever an earlier animation stopped.
			displayedQuantity.snapTo(cardItem.currentUserQuantity.toFloat())
			val displayedQuantityValue = (cardItem.rewardQuantity + cardItem.currentUserQuantity).toFloat()
			displayedQuantity.animateTo(displayedQuantityValue, tween(300))
		}
	}
}

/**
 * Team card detail: the name, the level, an optional status line and a 7-segment progress bar that
 * moves once from the owned count toward the count after this reward.
 */
@Composable
fun levelProgress(cardsItem: RewardItem.IconReward.Team) {
	// The bar starts at currentUserQuantity so that the LaunchedEffect below can animate it forward
	// to nextQuantity.
	val progressState =
		remember {
			// The bar starts as Full when the owned count already meets quantityNextLevel, so such
			// a card does not flash Pending before the effect runs.
			mutableStateOf(
				CardProgressUiState(
					cardsItem.currentUserQuantity,
					cardsItem.quantityNextLevel,
					if (cardsItem.currentUserQuantity >= cardsItem.quantityNextLevel) BetStatus.Full else BetStatus.Pending,
					false
				)
			)
		}
	// Keyed on Unit, it runs once each time this composable enters composition. Later changes to
	// cardsItem do not replay it, and the remembered state keeps its first values.
	LaunchedEffect(key1 = Unit) {
		delay(500)
		// After the delay the bar moves to nextQuantity and turns Full once it reaches
		// quantityNextLevel. For example, nextQuantity 4 with quantityNextLevel 4 gives Full.
		progressState.value = CardProgressUiState(
			cardsItem.nextQuantity,
			cardsItem.quantityNextLevel,
			if (cardsItem.nextQuantity >= cardsItem.quantityNextLevel) BetStatus.Full else BetStatus.Pending,
			false
		)
	}
	Column(verticalArrangement = Arrangement.Center) {
		Text(
			text = cardsItem.icon.title ?: "",
			style = textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(20.sp),
			color = SelmenixColorsLocal.current.white
		)
		Spacer(modifier = Modifier.height(2.dp))
		// A null level shows as 0 through orZero, and the whole label is upper-cased.
		Text(
			text = stringResource(id = R.string.card_level, cardsItem.icon.level.orZero()).uppercase(),
			style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(12.sp),
			color = SelmenixColorsLocal.current.white
		)
		val icon = cardsItem.icon
		// Based on nextQuantity, so the upgrade check uses the count after this reward, not the
		// count owned now.
		val canUpgrade = cardsItem.nextQuantity >= cardsItem.quantityNextLevel
		// Status is shown when the card can be upgraded, was just unlocked or is of tier 4
		val showStatus = canUpgrade || (icon.level == 1 && cardsItem.currentUserQuantity == 0) || icon.rarity == 4
		if (showStatus) {
			// Rarity 4 always reads as unlocked, even when canUpgrade is true. Example: rarity 2
			// with nextQuantity 4 of 4 shows upgrade available, while level 1 with none owned and
			// nextQuantity 2 of 4 shows unlocked.
			val statusText = if (canUpgrade && icon.rarity != 4) R.string.shop_cards_upgradeAvailable
			else R.string.shop_cards_unlocked
			Text(
				text = stringResource(id = statusText),
				color = Color(0xFFDABDFF),
				style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(14.sp)
			)
		} else {
			// Keeps a gap above the bar when there is no status line.
			Spacer(modifier = Modifier.height(8.dp))
		}
		// The bar has a fixed 150 by 36 dp size, and its fill follows progressState, so the change
		// made in the effect animates it.
		ProgressCard(modifier = Modifier.size(150.dp, 36.dp), progressState.value, textSize = 16.sp, segmentCount = 7)
	}
}

/**
 * Epic card detail: the title, a bonus line and a fixed unlocked status. Unlike the Team layout,
 * it has no progress bar or animation.
 */
@Composable
fun resultsStats(cardsItem: RewardItem.IconReward.Epic) {
	Column(verticalArrangement = Arrangement.Center) {
		Text(
			text = cardsItem.icon.title ?: "",
			style = textStyle(SelmenixFontFamily, FontWeight.Bold).withFontSize(20.sp),
			color = SelmenixColorsLocal.current.white
		)
		Spacer(modifier = Modifier.height(2.dp))
		// The outer style and color apply to any text a span does not override. Both spans set
		// their own size and weight, and the first replaces the color with a gradient brush.
		Text(
			buildAnnotatedString {
				withStyle(
					SpanStyle(
						brush = Brush.horizontalGradient(listOf(Color(0xFF00FF94), Color(0xFF1DBFF2))),
						fontSize = 12.sp,
						fontWeight = FontWeight.Normal
					)
				) {
					// The first span, the card's bonus, is drawn with a green-to-blue gradient brush.
					// The span that follows is plain white.
					append("+${cardsItem.bonus}%")
				}
				withStyle(
					SpanStyle(
						color = SelmenixColorsLocal.current.white,
						fontSize = 12.sp,
						fontWeight = FontWeight.Normal
					)
				) {
					append(" ")
					// The leading space keeps the gradient bonus and the text that follows from
					// running together.
					append(stringResource(id = R.string.games_bottom_results_stats_on))
				}
			},
			style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(12.sp),
			color = SelmenixColorsLocal.current.white
		)

		Spacer(modifier = Modifier.height(8.dp))
		// Epic cards show the unlocked text in every case, with no upgrade condition checked.
		Text(
			text = stringResource(id = R.string.shop_cards_unlocked),
			color = Color(0xFFDABDFF),
			style = textStyle(SelmenixFontFamily, FontWeight.Normal).withFontSize(14.sp)
		)
	}
}
