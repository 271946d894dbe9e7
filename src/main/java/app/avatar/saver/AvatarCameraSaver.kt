/*
 * Carries a nullable AvatarCamera navigation argument: put and get store it in a Bundle as a
 * Parcelable under a key, and parseValue rebuilds it from a route string.
 */
package app.avatar.saver

import android.os.Bundle
import android.os.Parcelable
import avatar.model.AvatarCamera
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

class AvatarCameraSaver(stringSerializer: DefaultParcelableNavTypeSerializer) : p50.a_2<AvatarCamera?>() {
    /**
     * Typed as the general Parcelable serializer, so parseValue casts each decoded value to
     * AvatarCamera.
     */
    val serializer: DestinationsNavTypeSerializer<Parcelable> = stringSerializer

    override fun get(bundle: Bundle, key: String): AvatarCamera? = bundle.getParcelable(key)
    // The marker string stands for a null argument
    override fun parseValue(value: String): AvatarCamera? = if (value != "\u0002null\u0003") serializer.fromRouteString(value) as AvatarCamera else null
    override fun put(bundle: Bundle, key: String, value: AvatarCamera?) = bundle.putParcelable(key, value)
}
