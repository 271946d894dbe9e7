package app.avatar.saver

import avatar.model.AvatarParent

object AvatarParentSubcategorySaverHolder {
    /**
     * One shared saver whose serializer is bound to the AvatarParent class.
     */
    val saver = AvatarParentSubcategorySaver(q50.a_2(AvatarParent::class.java))
}
