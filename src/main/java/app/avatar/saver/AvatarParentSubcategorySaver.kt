package app.avatar.saver

import android.os.Bundle
import android.os.Parcelable
import avatar.model.AvatarParent

class AvatarParentSubcategorySaver(stringSerializer: q50.a_2) : p50.a_2<AvatarParent?>() {
    val serializer: p50.b_2<Parcelable> = stringSerializer

    override fun a(bundle: Bundle, key: String): AvatarParent? = bundle.getParcelable(key)
    // The marker string stands for a null argument
    override fun d(value: String): AvatarParent? = if (value != "\u0002null\u0003") serializer.b(value) as AvatarParent else null
    /**
     * Null is stored as-is under the key.
     */
    override fun e(bundle: Bundle, key: String, value: AvatarParent?) = bundle.putParcelable(key, value)
}
