/*
 * Takes a SocialPlatform and discards it, performing no action at all.
 */
package app.profile

import app.profile.model.SocialPlatform

private object NoOpDialogHandler : (SocialPlatform) -> Unit {
    override fun invoke(socialPlatform: SocialPlatform) {}
}
