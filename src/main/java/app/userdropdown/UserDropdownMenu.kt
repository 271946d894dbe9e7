/*
 * Lists the candidate users for a mention as tappable rows, each with an avatar and a name.
 * Selecting a row passes only the name string back, and the caller decides what to insert.
 */
package app.userdropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.RemoteAvatar
import app.theme.AppFontFamily
import feed2.FeedAuthorDomain

/** The users that a mention being typed can name, above the input; a tap hands on the user's name. */
@Composable
fun UserDropdownMenu(
    modifier: Modifier = Modifier,
    users: List<FeedAuthorDomain>,
    onUserSelected: (String) -> Unit,
) {
    // Arrangement.Bottom pushes the rows to the bottom of the column whenever the column is taller
    // than its rows.
    Column(modifier = modifier, verticalArrangement = Arrangement.Bottom) {
        users.forEach { user ->
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White)
                    .clickable { onUserSelected(user.name) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RemoteAvatar(Modifier.size(24.dp), user.avatar)
                Spacer(modifier = Modifier.width(8.dp))
                Text(user.name, style = TextStyle(color = Color.Black, fontSize = 16.sp, fontFamily = AppFontFamily))
            }
        }
    }
}
