/*
 * One-shot effects the builder can emit: two carry a text message, and five are payload-free
 * signals such as navigating back, finishing or sharing.
 */
package com.selmenix.telsato.ui.builder

sealed class BuilderUiEffect {
    data class DisplayToast(val message: String) : BuilderUiEffect()
    data class DisplayMessage(val message: String) : BuilderUiEffect()

    object Dismissed : BuilderUiEffect()
    object NavigateBack : BuilderUiEffect()
    object Finished : BuilderUiEffect()
    object OpenRememberSave : BuilderUiEffect()
    object Share : BuilderUiEffect()
}
