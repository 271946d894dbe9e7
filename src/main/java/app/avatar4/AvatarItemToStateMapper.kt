/*
 * Packs an AnimatedAvatarData into a three-float animation vector: size first, then offset width
 * and height.
 */
package app.avatar4

import androidx.compose.animation.core.AnimationVector3D

object AvatarItemToStateMapper : (AnimatedAvatarData) -> AnimationVector3D {
    override fun invoke(item: AnimatedAvatarData): AnimationVector3D = item.offset.let {
        AnimationVector3D(item.size, it.width, it.height)
    }
}
