/*
 * Holds three floats, x, y and scale, defaulting to 0, 0 and 1, and writes and reads them on a
 * Parcel in that fixed order.
 */
package avatar.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarCamera(
    val x: Float = 0f,
    val y: Float = 0f,
    val scale: Float = 1f
) : Parcelable {
    /**
     * Reads the floats in the same order writeToParcel writes them; AvatarItem and
     * AvatarSubcategory call this constructor directly to read a camera embedded inline in their
     * own parcels.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(scale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarCamera> {
        override fun createFromParcel(parcel: Parcel): AvatarCamera {
            return AvatarCamera(parcel)
        }

        override fun newArray(size: Int): Array<AvatarCamera?> {
            return arrayOfNulls(size)
        }
    }
}
