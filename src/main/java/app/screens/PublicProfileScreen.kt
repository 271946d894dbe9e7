/*
 * Declares the public profile destination, which takes two arguments: a user id string and a
 * ProfileOrigin. Callers build a Direction through buildRoute or invoke, which encode both values
 * into the path. On arrival, argsFrom rebuilds NavArgs from a bundle or from saved state using the
 * same nav types. The Content block then passes those arguments and the navigator to
 * PublicProfileRoute.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.selmenix.profile.user.publicuser.PublicProfileRoute
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navtype.ProfileOriginType
import app.tracking.ProfileOrigin

object PublicProfileScreen : AppScreen<PublicProfileScreen.NavArgs> {
    override val baseRoute = "public_profile_screen"

    data class NavArgs(
        val publicUserId: String,
        val openingOrigin: ProfileOrigin
    )


    /**
     * Expands to "public_profile_screen/{publicUserId}/{openingOrigin}". The placeholder names
     * must match the names registered in arguments and the keys read in both argsFrom overloads.
     */
    override val route = "$baseRoute/{publicUserId}/{openingOrigin}"

    /** Builds the direction to this screen with both arguments encoded into the route. */
    fun buildRoute(publicUserId: String, openingOrigin: ProfileOrigin): Direction {
        // Each value is serialized with the same nav type that later reads it, so encoding and
        // decoding stay symmetric. For example, id "42" produces "public_profile_screen/42/"
        // followed by the encoded origin.
        val encodedId = DestinationsStringNavType.serializeValue("publicUserId", publicUserId)
        val encodedOrigin = ProfileOriginType.serializeValue(openingOrigin)
        val path = "$baseRoute/$encodedId/$encodedOrigin"
        return Direction(path)
    }

    /**
     * The id is checked first. If either argument is absent, a RuntimeException naming that
     * argument is thrown instead of a partial NavArgs being returned.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val publicUserId = DestinationsStringNavType.safeGet(bundle, "publicUserId")
            ?: throw RuntimeException("'publicUserId' argument is mandatory, but was not present!")

        val openingOrigin = ProfileOriginType.safeGet(bundle, "openingOrigin")
            ?: throw RuntimeException("'openingOrigin' argument is mandatory, but was not present!")

        return NavArgs(
            publicUserId = publicUserId,
            openingOrigin = openingOrigin
        )
    }

    /** The same arguments, read from the back stack entry's saved state. */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        publicUserId = DestinationsStringNavType.get(savedStateHandle, "publicUserId")
            ?: throw RuntimeException("'publicUserId' argument is mandatory, but was not present!"),
        openingOrigin = ProfileOriginType.get(savedStateHandle, "openingOrigin")
            ?: throw RuntimeException("'openingOrigin' argument is mandatory, but was not present!"),
    )

    /**
     * Delegates to buildRoute, so typed navigation and direct route building produce the same
     * path.
     */
    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.publicUserId, navArgs.openingOrigin)

    /**
     * Registers each argument's type under its placeholder name. These must stay in step with the
     * types used in buildRoute and argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("publicUserId") { type = DestinationsStringNavType },

            navArgument("openingOrigin") { type = ProfileOriginType },
        )

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // navArgs is the NavArgs instance this scope provides for the current back stack entry.
        val args = navArgs
        PublicProfileRoute(
            args.publicUserId,
            args.openingOrigin,
            destinationsNavigator,
        )
    }
}
