/*
 * Connects the shared challenges root screen to the app's navigation callbacks. It fills the
 * screen with the theme's rankings background and maps each user action to one callback passed in
 * by the caller. The callbacks are only called when the user acts, not when the screen is
 * composed.
 */
package challenges3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks2.KeyAction
import callbacks2.PairAction
import callbacks2.Ping
import callbacks2.Signal
import callbacks2.Tick
import app.theme.LocalAppColors

/**
 * Hosts the challenges root screen and forwards its navigation events to the given callbacks.
 */
@Composable
fun ChallengesScreen(

	openPrivateProfile: Ping,
	openFriends: Signal,
	openIxdaBexDetail: PairAction,
	openDranoVioDetail: KeyAction,
	openDranoVioInvitationsRequests: Tick

) {
	// The qualified name is needed because this function is also named ChallengesScreen. The
	// lambda for goToIxdaBex turns a null id or origin into an empty string, so openIxdaBexDetail
	// always gets two non-null strings.
	com.selmenix.challenges.ui.root.ChallengesScreen(
		modifier = Modifier.fillMaxSize().background(LocalAppColors.current.rankingsBackgroundColor),
		onActionClick = openFriends::invoke,
		onHeaderClick = openPrivateProfile::invoke,
		goToDranoVio = openDranoVioDetail::invoke,
		goToIxdaBex = { id, origin -> openIxdaBexDetail.invoke(id.orEmpty(), origin.orEmpty()) },
		goToInvitationsRequests = openDranoVioInvitationsRequests::invoke
	)
}
