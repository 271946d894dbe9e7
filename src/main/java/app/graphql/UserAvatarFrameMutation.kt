/*
 * Defines the UserAvatarFrame mutation, which sets the avatar frame from an AvatarFrame value. The
 * a method writes that frame under the frame variable. UserAvatarFrameAdapter reads the reply into
 * UserAvatarFrameData, whose nullable Boolean holds the result.
 */
package app.graphql

import app.graphql.adapters.UserAvatarFrameAdapter
import app.inputs.AvatarFrame
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

data class UserAvatarFrameMutation(
    val frame: AvatarFrame
) : y_2<UserAvatarFrameMutation.UserAvatarFrameData> {
    override fun b(): String = OPERATION_DOCUMENT
    override fun adapter(): a0_2<UserAvatarFrameData> = d_2.c(UserAvatarFrameAdapter, false)
    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("frame")
        // Sends frame.rawValue for the FrameType! variable, so the value must be one the FrameType
        // enum accepts.
        writer.l0(frame.rawValue)
    }

    data class UserAvatarFrameData(
        val userAvatarFrame: Boolean?
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(userAvatarFrame=$userAvatarFrame)"
    }

    companion object {
        const val OPERATION_ID: String = "252d6cd609fb5fecee6e6a55ec043b5fb1769be82f122cf8fb717821c16a799d"

        val OPERATION_DOCUMENT: String = "mutation UserAvatarFrame(\$frame: FrameType!) { userAvatarFrame(frame: \$frame) }"

        val OPERATION_NAME: String = "UserAvatarFrame"
    }
}
