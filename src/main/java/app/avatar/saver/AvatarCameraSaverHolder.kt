package app.avatar.saver

import avatar.model.AvatarCamera

object AvatarCameraSaverHolder {
    /**
     * One shared saver whose serializer is bound to the AvatarCamera class.
     */
    val saver = AvatarCameraSaver(q50.a_2(AvatarCamera::class.java))
}
