/*
 * Supplies composable text for two dialog buttons and a remove-friend title, each resolved from a
 * string resource.
 */
package app.publicprofile

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import layout.TextButtonScope
import app.resources.StringResource
import com.selmenix.squad.R

internal object ProfileDialogButtons {

    /**
     * This is a getter, so each read builds a new lambda, while the title below is created once
     * and reused.
     */
    val deleteLambda: @Composable TextButtonScope.() -> Unit
        get() {
            return { Text(StringResource.resolve(R.string.common_delete)) }
        }

    val cancelLambda: @Composable TextButtonScope.() -> Unit
        get() {
            // The cancel text comes from com.selmenix.social.R, not the imported R.
            return { Text(StringResource.resolve(com.selmenix.social.R.string.common_cancel)) }
        }

    val removeFriendTitleLambda: @Composable () -> Unit = {
        Text(StringResource.resolve(R.string.profile_remove_friend_popup_title))
    }
}
