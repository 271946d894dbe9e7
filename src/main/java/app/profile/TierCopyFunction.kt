package app.profile

import app.competition.models.UserModel
import app.subscription.model.FrameType

/**
 * Returns a copy of the user with only avatarFrameType replaced; all other fields carry over.
 */
internal class TierCopyFunction(private val tier: FrameType) : (UserModel) -> UserModel {
    override fun invoke(userModel: UserModel): UserModel = userModel.copy(avatarFrameType = tier)
}
