package app.avatar4

import androidx.compose.ui.geometry.Size

/** The animated avatar layout of AvatarList: the fill-width scale and the offset, one vector (itemStateConverter). */
data class AnimatedAvatarData(val size: Float, val offset: Size)
