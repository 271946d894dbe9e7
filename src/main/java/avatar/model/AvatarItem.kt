/*
 * Describes one avatar asset with its pricing, parent, cameras and rarity, and moves it across a
 * Parcel. The parcel carries no field names, so writeToParcel and the Parcel constructor must
 * visit the fields in exactly the same order with the same encodings. Any new field has to go at
 * the same position in both.
 */
package avatar.model

import android.os.Parcel
import android.os.Parcelable
import app.rarity.AssetRarity

data class AvatarItem(
    val id: String,
    val name: String?,
    val thumbnail: String,
    val asset: String,
    val price: Int,
    val isPurchase: Boolean,
    val parent: AvatarParent,
    val assetGroup: String?,
    val offerPrice: Int?,
    val isNew: Boolean,
    val default: Boolean,
    val zIndex: Int,
    val thumbnailCamera: AvatarCamera,
    val camera: AvatarCamera,
    val trackingName: String?,
    val rarity: AssetRarity,
) : Parcelable {
    /**
     * Booleans come back as non-zero ints, and the non-null strings are asserted with !!, so a
     * parcel holding null in those slots throws here. The offer price takes one int when null and
     * two when present; for example, 250 is read as flag 1, then 250.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readParcelable(AvatarItem::class.java.classLoader)!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        AvatarCamera(parcel),
        AvatarCamera(parcel),
        parcel.readString(),
        AssetRarity.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(asset)
        parcel.writeInt(price)
        parcel.writeInt(if (isPurchase) 1 else 0)
        // The parent is written with its class name, so the reader can rebuild whichever
        // AvatarParent implementation it was, using this class's loader.
        parcel.writeParcelable(parent, flags)
        parcel.writeString(assetGroup)
        // A presence flag precedes the offer price
        if (offerPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerPrice)
        }
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(zIndex)
        // Cameras are written inline with no null flag, matching the AvatarCamera(parcel) reads,
        // so each takes exactly three floats.
        thumbnailCamera.writeToParcel(parcel, flags)
        camera.writeToParcel(parcel, flags)
        parcel.writeString(trackingName)
        // Rarity travels as its enum constant name and is rebuilt with valueOf, which throws if
        // the reading side has no constant of that name.
        parcel.writeString(rarity.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarItem> {
        override fun createFromParcel(parcel: Parcel): AvatarItem {
            return AvatarItem(parcel)
        }

        override fun newArray(size: Int): Array<AvatarItem?> {
            return arrayOfNulls(size)
        }
    }
}
