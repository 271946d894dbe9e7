/*
 * Maps each local frame type onto its matching avatar-frame input and sends it as a mutation. The
 * result is reduced to plain success or failure, without the response payload.
 */
package subscription

import app.graphql.UserAvatarFrameMutation
import app.inputs.AvatarFrame
import app.subscription.model.FrameType
import api.GraphQlClient

class SubscriptionTierSync(
	private val remoteRepository: GraphQlClient,
) {
	suspend fun syncTier(frameType: FrameType): Result<Unit> {
		val tier = when (frameType) {
			FrameType.DEFAULT -> AvatarFrame.none
			FrameType.BASIC -> AvatarFrame.basic
			FrameType.SUPER_PASS -> AvatarFrame.pass
			FrameType.CLUB -> AvatarFrame.club
		}
		return remoteRepository.fetchQuery(UserAvatarFrameMutation(tier)).map { }
	}
}
