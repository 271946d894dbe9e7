/*
 * Supplies the inner row of a customize button: a pencil icon, the standard Material gap between a
 * button icon and its text, and the localized customize label in the app's title style.
 */
package app.avatar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTextStyles
import com.selmenix.squad.R

object AvatarCustomizeButton {
    /**
     * Typed as a RowScope lambda so it fits the content slot of a Material Button.
     */
    val customizeButtonContent: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_pencil), contentDescription = null)
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(R.string.avatar_customize), modifier = Modifier.wrapContentWidth(), style = AppTextStyles.titleTextStyle)
    }
}
