/*
 * Callback bound to a model that calls its onEnterPhoneClick each time it is invoked.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class EnterPhoneClickAction(
    model: InviteFriendsTabViewModel
) : FunctionReferenceImpl(0, model, InviteFriendsTabViewModel::class.java, "onEnterPhoneClick", "onEnterPhoneClick()V", 0), Function0<Any?> {
    /**
     * The model is stored as the bound receiver and cast back here before the call.
     */
    override fun invoke() {
        (receiver as InviteFriendsTabViewModel).onEnterPhoneClick()
    }
}
