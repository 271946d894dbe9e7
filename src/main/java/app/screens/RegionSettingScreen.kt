/*
 * Defines a navigation destination without arguments that shows SettingRegionScreen. Its route and
 * baseRoute are both "setting_region", and it has no deep links or navigation arguments. It uses
 * the default destination style.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.settings.region.SettingRegionScreen
import v50.b_2
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object RegionSettingScreen : AppScreen<Unit>, b_2<Unit>, Direction {

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SettingRegionScreen(c())
    }

    /**
     * The bundle is ignored because the screen takes no arguments.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val baseRoute: String
        get() = "setting_region"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val route: String
        get() = "setting_region"

    override val style: DestinationStyle
        get() = DestinationStyle.Default
}
