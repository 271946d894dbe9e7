/*
 * Maps a nullable AvatarFrame to the FrameType of the same name. Null, or any constant not listed,
 * falls back to FrameType.DEFAULT.
 */
package app.subscription.model

import app.inputs.AvatarFrame

object TierMapper {
    @JvmStatic
    fun AvatarFrame?.toTier(): FrameType {
        return when (this) {
            AvatarFrame.DEFAULT -> FrameType.DEFAULT
            AvatarFrame.CLUB -> FrameType.CLUB
            AvatarFrame.SUPER_PASS -> FrameType.SUPER_PASS
            AvatarFrame.BASIC -> FrameType.BASIC
            else -> FrameType.DEFAULT
        }
    }
}
