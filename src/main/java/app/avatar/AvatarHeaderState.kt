/*
 * Holds the flags and the name that AvatarHeader reads, and implements Parcelable by hand so the
 * state can be written into and rebuilt from an Android Parcel.
 */
package app.avatar

import android.os.Parcel
import android.os.Parcelable

data class AvatarHeaderState(
    val buttonSaveIsVisible: Boolean = false,
    val buttonSaveIsEnable: Boolean = true,
    val nameVisible: Boolean = true,
    val name: String = "",
    val cancelVisible: Boolean = true,
    val shareVisible: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as the ints 1 or 0, and createFromParcel must read the six fields in
     * this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (buttonSaveIsVisible) 1 else 0)
        parcel.writeInt(if (buttonSaveIsEnable) 1 else 0)
        parcel.writeInt(if (nameVisible) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (cancelVisible) 1 else 0)
        parcel.writeInt(if (shareVisible) 1 else 0)
    }

    class AvatarHeaderStateCreator : Parcelable.Creator<AvatarHeaderState> {
        override fun createFromParcel(source: Parcel): AvatarHeaderState {
            // Any nonzero int reads as true; name was written non-null, so the !! holds for
            // parcels produced by writeToParcel.
            return AvatarHeaderState(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvatarHeaderState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarHeaderState> = AvatarHeaderStateCreator()
    }
}
