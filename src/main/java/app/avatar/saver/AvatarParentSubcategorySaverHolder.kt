package app.avatar.saver

import avatar.model.AvatarParentSubcategory

object AvatarParentSubcategorySaverHolder {
    /**
     * One shared saver whose serializer is bound to the AvatarParentSubcategory class.
     */
    val saver = AvatarParentSubcategorySaver(q50.a_2(AvatarParentSubcategory::class.java))
}
