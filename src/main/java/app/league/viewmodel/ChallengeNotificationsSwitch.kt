/*
 * The row is stateless: the switch shows checked and reports taps through onCheckedChange, so the
 * caller must store the new value for the switch to move.
 */
package app.league.viewmodel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

/** The "Notifications" row of the challenge settings: a label and its switch. */
@Composable
fun ChallengeNotificationsSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the label fill the row, so the switch sits at the end.
        Text(stringResource(R.string.common_notifications), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
