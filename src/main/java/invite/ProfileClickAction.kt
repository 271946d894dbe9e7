/*
 * One-argument callback bound to a model that passes the metadata of a tapped item to its
 * onProfileClick.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel
import app.friends.ui2.InviteItemState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ProfileClickAction(
    model: InviteFriendsTabViewModel
) : FunctionReferenceImpl(1, model, InviteFriendsTabViewModel::class.java, "onProfileClick", "onProfileClick(Lcom/selmenix/libraries/design/invite/InviteItemState\$Metadata;)V", 0), Function1<InviteItemState.InviteItemMetadata, Any?> {
    /**
     * The receiver holds the model passed in. The first constructor argument, 1, matches this
     * single parameter.
     */
    override fun invoke(metadata: InviteItemState.InviteItemMetadata) {
        (receiver as InviteFriendsTabViewModel).onProfileClick(metadata)
    }
}
