/*
 * Shows the localized rewards terms link as plain text and forwards its taps.
 */
package app.rewards4

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

/**
 * Link text to the rewards terms; a click calls onTermsClick.
 */
@Composable
fun TermsText(modifier: Modifier, onTermsClick: () -> Unit) {
    // clickable is chained after the caller's modifier, so the tap area lies inside whatever that
    // modifier already sets.
    Text(
        text = stringResource(id = R.string.leaderboards_rewards_terms),
        modifier = modifier.clickable(onClick = onTermsClick),
    )
}
