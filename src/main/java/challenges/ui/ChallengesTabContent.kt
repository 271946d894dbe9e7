/*
 * Draws one 24 dp add-friend icon in a standard icon button that passes taps to onClick.
 */
package challenges.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

/**
 * The challenges header's action: opens the friends page.
 */
@Composable
fun ChallengesTabContent(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // Color.Unspecified keeps the drawable's own colours instead of the button's content tint.
        // The null description leaves the icon unnamed for screen readers.
        Icon(painterResource(R.drawable.ic_add_friend), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
    }
}
