package app.avatar.saver

import android.os.Bundle
import android.os.Parcelable
import avatar.model.AvatarCamera

class AvatarCameraSaver(stringSerializer: q50.a_2) : p50.a_2<AvatarCamera?>() {
    val serializer: p50.b_2<Parcelable> = stringSerializer

    override fun a(bundle: Bundle, key: String): AvatarCamera? = bundle.getParcelable(key)
    // The marker string stands for a null argument
    override fun d(value: String): AvatarCamera? = if (value != "\u0002null\u0003") serializer.b(value) as AvatarCamera else null
    /**
     * A null value is stored as-is, so reading the same key back yields null.
     */
    override fun e(bundle: Bundle, key: String, value: AvatarCamera?) = bundle.putParcelable(key, value)
}
