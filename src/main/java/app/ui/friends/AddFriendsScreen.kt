/*
 * Lays out the add-friends screen as a top-aligned, horizontally centred column: a title and
 * subtitle from string resources, a 16 dp gap, then an invitations screen.
 */
package app.ui.friends

import an.DranoVioInvitationsScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.header.showTitle
import com.selmenix.squad.R

@Composable
fun Content( modifier: Modifier = Modifier ){
    // Only this column gets the caller's modifier; each child below builds its own.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // wrapContentHeight lets the header take just the height its text needs.
        showTitle(
            modifier = Modifier.wrapContentHeight(),
            title = stringResource(R.string.add_friends),
            subtitle = stringResource(R.string.challenges_private_creation_friends_authorization_subtitle),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Placed last, so it sits below the header and the 16 dp gap.
        DranoVioInvitationsScreen(modifier = Modifier.fillMaxSize())
    }
}
