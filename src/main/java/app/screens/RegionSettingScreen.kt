package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.settings.region.SettingRegionScreen
import v50.b_2
import v50.p_2

internal object RegionSettingScreen : AppScreen<Unit>, b_2<Unit>, p_2 {

    @Composable
    override fun u50.c_2<Unit>.Content() {
        SettingRegionScreen(c())
    }

    /**
     * Takes no arguments, so the bundle is ignored, even when null.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<s5.f_2>
        get() = emptyList()

    override val baseRoute: String
        get() = "setting_region"

    override val deepLinks: List<s5.a0_2>
        get() = emptyList()

    /**
     * Matches baseRoute because the screen has no arguments to add to the route.
     */
    override val route: String
        get() = "setting_region"

    override val style: v50.c_2
        get() = v50.c_2.c_3
}
