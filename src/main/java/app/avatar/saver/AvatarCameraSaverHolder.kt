/*
 * Keeps one shared AvatarCameraSaver whose serializer is built for the AvatarCamera class.
 */
package app.avatar.saver

import avatar.model.AvatarCamera
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

object AvatarCameraSaverHolder {
    val saver = AvatarCameraSaver(DefaultParcelableNavTypeSerializer(AvatarCamera::class.java))
}
