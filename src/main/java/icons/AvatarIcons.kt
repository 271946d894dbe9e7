package icons

import com.selmenix.squad.R

/** The tab icons of the avatar editor's parts. */
object AvatarIcons {
    val colorIcon: Int get() = R.drawable.ic_avatar_color
    val accessoryIcon: Int get() = R.drawable.ic_avatar_accessory
    val mouthIcon: Int get() = R.drawable.ic_avatar_mouth
    val eyesIcon: Int get() = R.drawable.ic_avatar_eyes
}
