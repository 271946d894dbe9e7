/*
 * Consumer of SocialPlatform values that ignores every value it receives.
 */
package app.profile

import app.profile.model.SocialPlatform

private object NoOpEventConsumer : (SocialPlatform) -> Unit {
    override fun invoke(socialPlatform: SocialPlatform) {}
}
