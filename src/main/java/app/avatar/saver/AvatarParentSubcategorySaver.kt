/*
 * Carries a nullable AvatarParent navigation argument: put and get store it in a Bundle as a
 * Parcelable under a key, and parseValue rebuilds it from a route string.
 */
package app.avatar.saver

import android.os.Bundle
import android.os.Parcelable
import avatar.model.AvatarParent
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

class AvatarParentSubcategorySaver(stringSerializer: DefaultParcelableNavTypeSerializer) : p50.a_2<AvatarParent?>() {
    /**
     * Typed as the general Parcelable serializer, so parseValue casts each decoded value to
     * AvatarParent.
     */
    val serializer: DestinationsNavTypeSerializer<Parcelable> = stringSerializer

    override fun get(bundle: Bundle, key: String): AvatarParent? = bundle.getParcelable(key)
    // The marker string stands for a null argument
    override fun parseValue(value: String): AvatarParent? = if (value != "\u0002null\u0003") serializer.fromRouteString(value) as AvatarParent else null
    override fun put(bundle: Bundle, key: String, value: AvatarParent?) = bundle.putParcelable(key, value)
}
