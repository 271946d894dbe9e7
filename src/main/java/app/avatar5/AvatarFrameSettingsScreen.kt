/*
 * Shows the appearance section of profile settings: a bold heading, a 16 dp gap, then one
 * AvatarFrame for each entry of state.items in a row spaced 24 dp apart. The screen keeps no state
 * of its own. Each frame gets the same onClick, which does nothing by default, so choosing a tier
 * is handled by whoever supplies the callback.
 */
package app.avatar5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.AppFontFamily as appFontFamily

@Composable
fun AvatarFrameSettingsScreen(
    modifier: Modifier = Modifier,
    state: AvatarFrameSetting,
    onClick: (PassTier) -> Unit = {},
) {
    Column(modifier) {
        Text(
            stringResource(R.string.profile_settings_appearance),
            style = TextStyle(
                color = Color(0xFF2D2338),
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = appFontFamily,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Frames appear in list order; an empty list leaves only the heading and the gap.
            state.items.forEach { item ->
                AvatarFrame(state = item, onClick = onClick)
            }
        }
    }
}
