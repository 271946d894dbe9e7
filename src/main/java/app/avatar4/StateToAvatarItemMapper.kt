/*
 * Rebuilds AnimatedAvatarData from an animation vector, reading size from v1 and offset width and
 * height from v2 and v3.
 */
package app.avatar4

import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.ui.geometry.Size

object StateToAvatarItemMapper : (AnimationVector3D) -> AnimatedAvatarData {
    override fun invoke(item: AnimationVector3D): AnimatedAvatarData {
        return AnimatedAvatarData(item.v1, Size(item.v2, item.v3))
    }
}
