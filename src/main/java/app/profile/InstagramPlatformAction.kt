/*
 * A no-argument callback that always reports an INSTAGRAM selection to the given platform handler.
 */
package app.profile

import app.profile.model.SocialPlatform

private class InstagramPlatformAction(private val onPlatformSelected: (SocialPlatform) -> Unit) :
    () -> Unit {

    override fun invoke() {
        onPlatformSelected(SocialPlatform.INSTAGRAM)
    }

}
