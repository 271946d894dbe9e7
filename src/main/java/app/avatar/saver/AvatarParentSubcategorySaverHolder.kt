package app.avatar.saver

import avatar.model.AvatarParent
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

object AvatarParentSubcategorySaverHolder {
    /**
     * One shared saver whose serializer is bound to the AvatarParent class.
     */
    val saver = AvatarParentSubcategorySaver(DefaultParcelableNavTypeSerializer(AvatarParent::class.java))
}
