/*
 * Holds one shared composable lambda that draws the HeaderIcons back arrow, filling its parent and
 * tinted with the theme's white.
 */
package app.ui.backarrow

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Icon
import app.icons.HeaderIcons as Icons
import app.theme.LocalAppColors

object BackArrowScreen {

    /**
     * Must run inside a composition because it reads LocalAppColors.current; the parent container
     * decides the drawn size.
     */
    val backArrowComposable: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.icon(),
                contentDescription = "Back Arrow",
                modifier = Modifier
                    .fillMaxSize(),
                tint = LocalAppColors.current.white,
            )
    }

}
