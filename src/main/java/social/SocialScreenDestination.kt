/*
 * Declares a compose-destinations screen with no arguments and no deep links. Its content shows
 * InviteScreen and wires its two callbacks to an OTP opener and to the injected public-profile
 * navigator.
 */
package social

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.bag.ui.ViewModelFactory
import app.tracking.ProfileOrigin
import app.viewmodel.flow.findActivity as currentActivity
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import invite.BannerKind
import invite.InviteScreen
import socialnavigation.OpenPublicProfileFromSocial

/**
 * The social tab's screen: the friends page that FriendPageActivity shows, with a player's profile
 * opened through the tab's callback.
 */
object SocialScreenDestination : DirectionDestinationSpec {
    /**
     * The base route and route are the same string because the destination takes no arguments to
     * append.
     */
    override val baseRoute = "social_screen"

    override val route = "social_screen"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * The bundle is ignored because the destination carries no arguments.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require fails at composition time when the destination's dependencies hold no
        // OpenPublicProfileFromSocial.
        val openPublicProfile = buildDependencies().require<OpenPublicProfileFromSocial>()
        // The activity can be null, and onSearch then does nothing because of the let below.
        val activity = currentActivity()
        // The string from onSearchChanged is passed on as the user id, with the Friends origin.
        InviteScreen(
            origin = BannerKind.FeedTab,
            onSearch = { activity?.let { ViewModelFactory().openOtp(it) } },
            onSearchChanged = { openPublicProfile(it, ProfileOrigin.Friends) },
        )
    }
}
