/*
 * Reads the current user's publicId and sends it in a ShareInvite effect for the screen to share.
 */
package com.selmenix.libraries.friends.ui.referring

class ReferralCodeEffectAction(
    private val viewModel: ReferringViewModel
) {

    operator fun invoke() {
        val code = viewModel.userManager.getUser().publicId
        viewModel.sendUiEffect(
            effect = ReferringUiEffect.ShareInvite(
                publicId = code
            )
        )
    }

}
