/*
 * Holds a composable empty-state item for a lazy list, showing a centered illustration with a bold
 * title when there are no invites to show.
 */
package app.squads.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import app.theme.withFontWeight
import com.selmenix.social.R
import ui.autosize.SpacerWidth

object EmptyInvitesSingletons {

	/**
	 * Typed as a LazyItemScope extension so it can be passed straight in as an item's content; the
	 * column fills the width and centers its children horizontally.
	 */
	val emptyInvitesLambda: @Composable LazyItemScope.() -> Unit = {
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			SpacerWidth(80.dp)
			// The illustration is decorative, so contentDescription is null and accessibility
			// services skip it.
			Image(
				painter = painterResource(id = R.drawable.squads_friends_empty),
				contentDescription = null
			)
			SpacerWidth(16.dp)
			// The title takes the shared title style, made bold and colored with the current
			// theme's dark color read from the composition local.
			Text(
				text = stringResource(R.string.squads_join_invites_empty_title),
				style = SelmenixTextStyles.titleTextStyle
					.withFontWeight(FontWeight.Bold)
					.withColor(LocalSelmenixColors.current.selmenixDark),
			)

		}
	}
}
