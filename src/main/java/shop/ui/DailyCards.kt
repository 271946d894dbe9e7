/*
 * Lays out one daily card offer as a vertical stack of card artwork, a text block with the team
 * name and item id, and an action area. The action area crossfades on the card's purchased flag.
 * Before purchase it shows a button with the level and a diamond icon; after purchase it shows a
 * fixed purchased label. The caller's onClick is wired up only while the card is not purchased.
 * Every value comes from the DailyCardUi argument, which has a default, so the composable renders
 * with no arguments.
 */
package shop.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.ui.card.clickable
import app.ui.progress.ZaldeVo
import app.dailycard.DailyCardUi
import app.content.ContentItem
import app.animation2.ShrinkingColorText
import app.button.ButtonsTypeText
import androidx.compose.foundation.layout.PaddingValues
import app.button.ListButton
import app.theme.AppFontFamily
import app.theme.LocalAppColors

@Composable
/**
 * Renders one daily player card within the shop section: the card artwork, the team and
 * item labels below it, and a buy button that crossfades to a purchased label.
 */
internal fun DailyCardSection(
	modifier: Modifier = Modifier,
	card: DailyCardUi = DailyCardUi(),
	onClick: () -> Unit = NoOpAction
) {
	// Children split the column height by weight, 90:60:34 out of 184, so a 184dp column gives the
	// artwork 90dp, the text 60dp and the action area 34dp.
	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The artwork keeps a width-to-height ratio of 0.778, so a 90dp-tall slot gives it about
		// 70dp of width.
		ZaldeVo(
			modifier = Modifier
				.weight(90f)
				.aspectRatio(0.778f),
			state = card.card
		)

		Column(
			modifier = Modifier
				.fillMaxWidth()
				.weight(60f),
			verticalArrangement = Arrangement.Center
		) {
			// Long team names wrap to at most two lines and end in an ellipsis.
			Text(
				text = card.teamName,
				modifier = Modifier,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
				style = TextStyle(
					color = LocalAppColors.current.textPrimary,
					fontSize = 12.sp,
					fontWeight = FontWeight.Bold,
					fontFamily = AppFontFamily,
					textAlign = TextAlign.Center
				)
			)

			Spacer(Modifier.height(4.dp))

			ShrinkingColorText(
				modifier = Modifier,
				text = card.itemId,
				style = TextStyle(
					color = LocalAppColors.current.textSecondary,
					fontSize = 10.sp,
					fontWeight = FontWeight.SemiBold,
					fontFamily = AppFontFamily,
					textAlign = TextAlign.Center
				),
				maxLines = 1
			)
		}

		// The deal is only clickable while it has not been purchased yet
		val buttonModifier = Modifier
			.fillMaxWidth()
			.weight(34f)
			.then(
				if (!card.isPurchased) Modifier.clickable(
					tag = "card_deal_button ${card.dealId}",
					onClick = onClick
				) else Modifier
			)

		// Keyed on isPurchased, so flipping the flag fades between the two branches; the click
		// modifier sits on this container rather than inside either branch.
		Crossfade(
			targetState = card.isPurchased,
			modifier = buttonModifier,
			label = "Purchased transition"
		) { purchased ->
			when (purchased) {
				true ->
					Box(
						modifier = Modifier.fillMaxSize(),
						contentAlignment = Alignment.Center
					) {
						ShrinkingColorText(
							modifier = Modifier.padding(bottom = 2.dp),
							text = stringResource(R.string.shop_daily_cards_already_purchased),
							style = TextStyle(
								color = LocalAppColors.current.textSecondary,
								fontSize = 16.sp,
								fontWeight = FontWeight.SemiBold,
								fontFamily = AppFontFamily,
								textAlign = TextAlign.Center
							),
							maxLines = 1
						)
					}
				else -> {
					// Club cards use the text button style and all others the outlined style; both
					// get 8dp padding and 16sp text.
					val buttonsType = if (card.isClub) ButtonsTypeText.text else ButtonsTypeText.outlined
					// The label is the level followed by a space and a 16dp diamond icon, so level
					// 5 reads as "5 " and then the icon.
					ListButton(
						modifier = Modifier.fillMaxSize(),
						type = buttonsType.withPadding(PaddingValues(8.dp)).withTextSize(16.sp),
						text = listOf(
							ContentItem.Text("${card.level} "),
							ContentItem.ResIcons(R.drawable.ic_diamond_small, DpSize(16.dp, 16.dp))
						),
						onClick = onClick
					)
				}
			}
		}
	}
}
