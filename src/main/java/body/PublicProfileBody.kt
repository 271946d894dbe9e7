/*
 * Lays the profile out in one scrollable column inside a pull-to-refresh box. A single header item
 * holds the name, the friend count and the friend label, and one row follows for each friend. The
 * indicator's refreshing flag is fixed at false, so it shows only while the finger pulls, and any
 * reload after that is up to onRefresh.
 */
package body

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.graphql2.UserInfo
import app.theme.LocalAppColors
import com.selmenix.social.R
import uimodel.FriendUiModel

/**
 * The public profile's body: the owner's name and friend count, whether they are a friend, and
 * their friends, each opening that friend's profile. Pulling down calls onRefresh. onAction is
 * the screen's error callback; nothing in the body fails on its own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PublicProfileBody(
    isFriend: Boolean,
    friendsCount: Int,
    user: UserInfo,
    items: List<FriendUiModel>,
    onRefresh: () -> Unit,
    onAction: () -> Unit,
    onFriendSelected: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // The false passed here and the false passed to the indicator must match. The state calls
    // onRefresh only when a pull is released.
    val refreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The header is one lazy item, so it scrolls away with the friend rows.
            item {
                Text(text = user.name, color = colors.appDark, modifier = Modifier.padding(16.dp))
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 1 picks the singular string and prints 1.
                Text(
                    text = pluralStringResource(R.plurals.public_profile_friends_count, friendsCount, friendsCount),
                    color = colors.warmGrey,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                if (isFriend) {
                    Text(text = stringResource(R.string.public_profile_is_friend), color = colors.primary, modifier = Modifier.padding(16.dp))
                }
            }
            // Keying by publicId keeps each row's state with its friend when the list is
            // reordered. Two friends with the same publicId would make LazyColumn throw.
            items(items, key = { it.publicId }) { friend ->
                Text(
                    text = friend.name,
                    color = colors.appDark,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFriendSelected(friend.publicId) }
                        .padding(16.dp),
                )
            }
        }
        // Drawn after the column so it sits above the list, pinned to the top centre of the box.
        PullRefreshIndicator(refreshing = false, state = refreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}
