/*
 * One-off events the referral view model sends to ReferringScreen.
 */
package com.selmenix.libraries.friends.ui.referring

sealed class ReferringUiEffect {
    data class ShowSnackbar(val text: String) : ReferringUiEffect()
    data class ShareInvite(val publicId: String) : ReferringUiEffect()
}
