/*
 * Builds the add-friend share row for a lazy list: it takes the share callback first and returns
 * item content that passes that callback as the row's click handler.
 */
package app.league.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

internal val AddFriendItemLambda: (() -> Unit) -> @Composable LazyItemScope.() -> Unit =  { share ->
        {
            ChallengActionItem(
                description = stringResource(R.string.friend_add_share_title),
                onClick = share,
                icon = R.drawable.ic_add_friend
            )
        }
    }
