/*
 * A no-argument callback that always reports a DISCORD selection to the given platform handler.
 */
package app.profile

import app.profile.model.SocialPlatform

private class DiscordPlatformAction(private val onPlatformSelected: (SocialPlatform) -> Unit) :
    () -> Unit {

    override fun invoke() {
        onPlatformSelected(SocialPlatform.DISCORD)
    }

}
