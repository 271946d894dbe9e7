/*
 * Composable that shows the game thread for gameId and connects its callbacks. Back pops the given
 * navigator, while the profile, OTP and votes actions go to the supplied callbacks. Votes go to
 * the callback's onStringRequest method, and mentions open a feed detail route on the full-screen
 * navigator instead.
 */
package app.games.status

import androidx.compose.runtime.Composable
import app.callbacks2.StringRequestCallback as OpenVotesAction
import app.callbacks2.VoidActionE
import app.feed.screens.FeedDetailRoute
import app.feed.vote.FeedDetailNavArgs
import app.gamethread.GameThreadScreen
import app.navigation.AccountRoute
import app.game.FullScreenNavigatorHolder.localFullScreenNavigator
import app.tracking.ProfileOrigin
import app.navigation.PublicProfileRoute
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun GamesScreen(
    navigator: DestinationsNavigator,
    gameId: String,
    openPrivateProfile: AccountRoute,
    openPublicProfile: PublicProfileRoute,
    openOtp: VoidActionE,
    openVotes: OpenVotesAction,
) {
    // The cast throws ClassCastException if the local full-screen navigator is not a
    // DestinationsNavigator.
    val fullScreenNavigator = localFullScreenNavigator.current as DestinationsNavigator
    // For a mention, the code builds nav args first and then passes each field to detailRoute.
    // fullScreen is always true, and openKeyboard follows startEditing.
    GameThreadScreen(
        gameId = gameId,
        onBack = { navigator.navigateUp() },
        onNavigateToPublicProfile = { username ->
            val origin = ProfileOrigin.Squad
            openPublicProfile(username)
        },
        onNavigateToPrivateProfile = openPrivateProfile::invoke,
        onMention = { feedId, commentId, startEditing ->
            val detailArgs = FeedDetailNavArgs(
                id = feedId,
                topCommentId = commentId,
                gameId = gameId,
                openKeyboard = startEditing,
                fullScreen = true,
            )
            val route = FeedDetailRoute.detailRoute(
                id = detailArgs.id,
                topCommentId = detailArgs.topCommentId,
                gameId = detailArgs.gameId,
                shouldOpenKeyboardForAdditionalAction = detailArgs.openKeyboard,
                fullScreen = detailArgs.fullScreen,
            )
            fullScreenNavigator.navigate(route)
        },
        goToOtp = openOtp::invoke,
        goToVotes = openVotes::onStringRequest,
    )
}
