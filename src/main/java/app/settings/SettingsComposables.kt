/*
 * Holds the settings header pieces as composable lambdas stored in an object, so each lambda is
 * created once and reused. title draws a full-width SettingsItem under the status bar.
 * SettingsItem in turn uses iconContent for its button, so the two files depend on each other.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.HeaderIcons
import app.theme.LocalAppColors

object SettingsComposables {

    val iconContent: @Composable () -> Unit = {
        Icon(
            HeaderIcons.icon(),
            contentDescription = null,
            modifier = Modifier.size(45.dp),
            tint = LocalAppColors.current.warmGrey
        )
    }

    /**
     * Clicking the header icon does nothing, because onClick is EmptyClickLambda. The background
     * comes before both paddings, so it also fills the status bar area and the vertical padding.
     */
    val title: @Composable () -> Unit = {
        SettingsItem(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.warmGreyExtraLight)
                .statusBarsPadding()
                .padding(vertical = 16.dp),
            title = "Settings",
            onClick = EmptyClickLambda
        )
    }
}
