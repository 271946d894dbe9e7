/*
 * Declares the post detail screen as a navigation destination. detailRoute, which invoke calls,
 * fills the route template from five values. argsFrom rebuilds FeedDetailNavArgs from a Bundle or
 * a SavedStateHandle. Content resolves two callbacks from the destination's dependencies and
 * passes them, with the navigator, to FeedDetailsScreen. The template, the arguments list,
 * argsFrom and detailRoute must all use the same five names.
 */
package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.feed.vote.FeedDetailNavArgs
import app.feed.vote.FeedDetailTransitions
import callback.BanOtpListener
import callback.StringCallback
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import feed.ui.NavArgsFactory

/**
 * The destination of a post's detail (the post and its comments). The id is a path segment; the
 * comment to show, the keyboard and full-screen flags and the game are optional query parameters
 * that FeedDetailsViewModel reads from the saved state.
 */
object FeedDetailRoute : FeedDestination<FeedDetailNavArgs> {
    override val style: DestinationStyle = FeedDetailTransitions

    override val baseRoute: String = "feed_detail_screen"

    /**
     * id is a path segment, so every route must carry it; the other four are query parameters.
     */
    override val route: String =
        "$baseRoute/{id}?topCommentId={topCommentId}&openKeyboard={openKeyboard}&fullScreen={fullScreen}&gameId={gameId}"

    /**
     * The nullable strings default to null and the Booleans to false, and argsFrom repeats these
     * defaults when a key is missing.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("id") { type = DestinationsStringNavType },
        navArgument("topCommentId") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
        navArgument("openKeyboard") {
            type = DestinationsBooleanNavType
            defaultValue = false
        },
        navArgument("fullScreen") {
            type = DestinationsBooleanNavType
            defaultValue = false
        },
        navArgument("gameId") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Only id has no fallback: a bundle without it throws, while the nullable ids stay null and
     * the flags become false.
     */
    override fun argsFrom(bundle: Bundle?): FeedDetailNavArgs = FeedDetailNavArgs(
        id = DestinationsStringNavType.safeGet(bundle, "id")
            ?: throw RuntimeException("'id' argument is mandatory, but was not present!"),
        topCommentId = DestinationsStringNavType.safeGet(bundle, "topCommentId"),
        openKeyboard = DestinationsBooleanNavType.safeGet(bundle, "openKeyboard") ?: false,
        fullScreen = DestinationsBooleanNavType.safeGet(bundle, "fullScreen") ?: false,
        gameId = DestinationsStringNavType.safeGet(bundle, "gameId"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): FeedDetailNavArgs =
        NavArgsFactory.fromSavedStateHandle(FeedDetailNavArgs::class.java, savedStateHandle)

    /**
     * openKeyboard is passed on as shouldOpenKeyboardForAdditionalAction; the names differ but
     * carry the same value.
     */
    override fun invoke(navArgs: FeedDetailNavArgs): Direction = detailRoute(
        id = navArgs.id,
        topCommentId = navArgs.topCommentId,
        gameId = navArgs.gameId,
        shouldOpenKeyboardForAdditionalAction = navArgs.openKeyboard,
        fullScreen = navArgs.fullScreen,
    )

    /**
     * All four query slots are written even when their value is null, so the string always has the
     * full template's shape. How a null string is written is left to
     * DestinationsStringNavType.serializeValue.
     */
    fun detailRoute(
        id: String,
        topCommentId: String? = null,
        gameId: String? = null,
        shouldOpenKeyboardForAdditionalAction: Boolean = false,
        fullScreen: Boolean = false,
    ): Direction = Direction(
        baseRoute + "/" + DestinationsStringNavType.serializeValue("id", id) +
            "?topCommentId=" + DestinationsStringNavType.serializeValue("topCommentId", topCommentId) +
            "&openKeyboard=" + DestinationsBooleanNavType.serializeValue(shouldOpenKeyboardForAdditionalAction) +
            "&fullScreen=" + DestinationsBooleanNavType.serializeValue(fullScreen) +
            "&gameId=" + DestinationsStringNavType.serializeValue("gameId", gameId)
    )

    /** A post (and the comment to show, if any) with the other arguments left at their defaults. */
    fun detailRouteWithDefaults(entryPostId: String, selectedEntryId: String? = null): Direction =
        detailRoute(id = entryPostId, topCommentId = selectedEntryId)

    @Composable
    override fun DestinationScope<FeedDetailNavArgs>.Content() {
        // The callbacks are looked up each time Content composes. require expects the dependencies
        // to hold a StringCallback and a BanOtpListener.
        val dependencies = buildDependencies()
        val openPublicProfile = dependencies.require<StringCallback>()
        val openOtp = dependencies.require<BanOtpListener>()
        // The lambdas forward to the looked-up callbacks: the string FeedDetailsScreen passes goes
        // to openPublicProfile, and the OTP request calls openOtp with no arguments.
        com.selmenix.features.feed.detail.FeedDetailsScreen(
            navigator = destinationsNavigator,
            onOpenPublicProfile = { openPublicProfile(it) },
            onOpenOtp = { openOtp() },
        )
    }
}
