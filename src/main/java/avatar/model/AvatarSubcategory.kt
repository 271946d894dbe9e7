/*
 * Describes a subcategory that serves as an AvatarParent, carrying its display data, both cameras,
 * z order and thumbnail companion names, and moves it across a Parcel. writeToParcel and the
 * Parcel constructor must match field for field, with each camera embedded inline as three floats
 * and no null flag.
 */
package avatar.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarSubcategory(
    override val id: String = "",
    val name: String = "",
    val icon: String? = null,
    val deselectable : Boolean = false,
    val camera: AvatarCamera = AvatarCamera(),
    val zIndex: Int = 0,
    val thumbnailCamera: AvatarCamera = AvatarCamera(),
    val thumbnailCompanions: List<String> = emptyList(),
    override val isBackgrounds: Boolean = false,
    /* The name that should be used for tracking */
    override val trackingName: String? = null
) : AvatarParent {
    /**
     * id and name are asserted non-null, matching their non-null types. The companion list is read
     * back from writeStringList's count-prefixed form, so an empty list returns empty rather than
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        AvatarCamera(parcel),
        parcel.readInt(),
        AvatarCamera(parcel),
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(if (deselectable) 1 else 0)
        camera.writeToParcel(parcel, flags)
        parcel.writeInt(zIndex)
        thumbnailCamera.writeToParcel(parcel, flags)
        parcel.writeStringList(thumbnailCompanions)
        parcel.writeInt(if (isBackgrounds) 1 else 0)
        parcel.writeString(trackingName)
    }

    override fun describeContents(): Int = 0

    /**
     * Exposes the deselectable constructor field under the AvatarParent name, so it can only be
     * set through the constructor or the parcel.
     */
    override val isDeselectable: Boolean
        get() = deselectable

    companion object CREATOR : Parcelable.Creator<AvatarSubcategory> {
        override fun createFromParcel(parcel: Parcel): AvatarSubcategory {
            return AvatarSubcategory(parcel)
        }

        override fun newArray(size: Int): Array<AvatarSubcategory?> {
            return arrayOfNulls(size)
        }
    }
}
