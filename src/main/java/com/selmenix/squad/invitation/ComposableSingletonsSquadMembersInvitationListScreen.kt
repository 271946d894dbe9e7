/*
 * Holds shared composable lambdas for the squad members invitation list. One renders nothing, and
 * the other draws the list header from the friends_title string as a semibold 21sp black title
 * followed by a 10-unit spacer.
 */
package com.selmenix.squad.invitation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import ui.autosize.SpacerWidth

internal object ComposableSingletonsSquadMembersInvitationListScreen {

	/**
	 * Emits no UI, so it can fill a composable slot that should show nothing.
	 */
	val `lambda1`: @Composable() () -> Unit = {}

	// Header item of the invitation list: title followed by a spacer
	val `lambda2`: @Composable() (LazyItemScope).() -> Unit = {
		Text(
			stringResource(R.string.friends_title),
			style = SelmenixFontFamily.fromFamilyWeight(FontWeight.SemiBold).withFontSize(21.sp).withColor(Color.Black),
		)
		SpacerWidth(10)
	}

}
