/*
 * Draws a games information panel: a header row above a list of items from an optional
 * InformationState. The header puts the title first, taking all the width left over. A "see more"
 * link follows only when the state asks for it, then a close icon only when showCloseButton is
 * true. The link calls onClick through an InvokeAction wrapper and the icon calls onClose. Both
 * callbacks default to do-nothing objects, so callers may leave them out.
 */
package app.games.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.betting.ui.InformationState
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import app.ui.gift.ItemList
import app.ui.card.clickable as appClickable
import ui.autosize.SpacerHeight
import com.selmenix.squad.R

@Composable
fun GamesInfoBanner(
	modifier: Modifier = Modifier,
	state: InformationState?,
	onClick: () -> Unit = NoOpAction,
	showCloseButton: Boolean = false,
	onClose: () -> Unit = NoOpDismiss,
) {
	val title = stringResource(R.string.games_bet_flow_bottom_title_overview)
	val appColors = LocalAppColors.current
	val titleStyle = AppFontFamily.fromFamilyWeight(FontWeight.W600)
		.withFontSize(16.sp)
		.withColor(appColors.newDark)
	Column(
		modifier = modifier
	) {
		// Header row: title, optional "see more" link and optional close button
		Row(
			verticalAlignment = Alignment.CenterVertically
		) {
			// Weight 1f gives the title all the leftover width, which pushes the link and icon to
			// the right end of the row.
			Text(
				text = title,
				modifier = Modifier
					.weight(1f),
				style = titleStyle,
			)
			// Comparing with true treats a null state as false, so the link stays hidden.
			if (state?.showSeeMore == true) {
				val style = AppFontFamily.fromFamilyWeight(FontWeight.W600)
					.withFontSize(16.sp)
					.withColor(Color(0xFF6422DE))
					.withTextAlign(TextAlign.Right)
				Text(
					text = stringResource(R.string.profile_stats_see_more),
					// Clickable without a press indication
					modifier = Modifier.composed {
						// A null indication with a remembered interaction source means a tap shows
						// no press ripple.
						clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null,
							onClick = InvokeAction(onClick),
						)
					},
					style = style,
				)
			}

			if (showCloseButton) {
				// Size 24dp then padding 6dp leaves a 12dp glyph inside the grey circle. A null
				// content description gives the icon no spoken label.
				Icon(
					painter = painterResource(R.drawable.lobby_close_button),
					contentDescription = null,
					modifier = Modifier
						.background(Color(0xFFCACCDD), CircleShape)
						.appClickable(onClick = onClose)
						.size(24.dp)
						.padding(6.dp),
					tint = Color.White,
				)
			}
		}

		SpacerHeight(height = 8)
		// A null state yields an empty list, so the list is still placed rather than skipped.
		ItemList(
			modifier = Modifier.fillMaxWidth(),
			items = state?.informations ?: emptyList(),
			enabled = true,
		)
	}
}
