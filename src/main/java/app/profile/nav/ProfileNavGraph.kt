/*
 * Describes the profile section as a navigation graph for Compose Destinations. It has a fixed
 * start screen, a lookup of its screens by route and no nested graphs.
 */
package app.profile.nav

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import app.screens.AppScreen
import app.screens.BlockedUsersScreen
import app.screens.DebugScreen
import app.screens.NameSettingScreen
import app.screens.NotificationSettingsScreen
import app.screens.OddFormatSettingScreen
import app.screens.ProfileScreen
import app.screens.ProfileSettingsScreen
import app.screens.PublicProfileScreen
import app.screens.RegionSettingScreen

/**
 * Navigation graph of the profile section. Start destination: [ProfileScreen].
 */
object ProfileNavGraph : NavGraphSpec {

    override val startRoute: ProfileScreen = ProfileScreen

    /**
     * The map is keyed by each screen's route. It includes startRoute so the start screen can be
     * resolved like the other screens. If two screens shared a route, associateBy would keep only
     * the later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<AppScreen<*>>(
        DebugScreen,
        startRoute,
        PublicProfileScreen,
        ProfileSettingsScreen,
        BlockedUsersScreen,
        RegionSettingScreen,
        NameSettingScreen,
        NotificationSettingsScreen,
        OddFormatSettingScreen,
    ).associateBy { it.route }

    /**
     * This is the graph's own route, which is separate from the routes of the screens inside it.
     */
    override val route: String
        get() = "profile"

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
