/*
 * Three composable values, each typed as a LazyItemScope extension lambda, draw a full-width white
 * Label whose title comes from a string resource. Because they are values and not functions, a
 * caller can hand them straight to a lazy list wherever item content is expected.
 */
package an

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

// Sticky header contents for the invitation lists.
object InviteComposables {

    @OptIn(ExperimentalFoundationApi::class)
    val friendsContactHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // animateItem exists only on LazyItemScope, which is why each header is typed as an
        // extension on it rather than as a plain composable.
        val modifier = Modifier.fillMaxWidth().animateItem().background(Color.White)
        Label(
            modifier,
            stringResource(id = R.string.private_challenges_creation_invitations_friends_contact)
        )
    }

    /**
     * Same modifier chain as friendsContactHeader; only the string resource differs.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val yourContactHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        Label(
            Modifier.fillMaxWidth().animateItem().background(Color.White),
            stringResource(id = R.string.friends_yourContact)
        )
    }

    /**
     * Same modifier chain again, with the contacts-invite string as its title.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val inviteContactsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        Label(
            Modifier.fillMaxWidth().animateItem().background(Color.White),
            stringResource(id = R.string.invite_my_contacts)
        )
    }

}
