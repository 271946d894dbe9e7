/*
 * Describes one gift inside a reward and lets it travel in an Android Parcel. writeToParcel writes
 * the id, type name, itemId, item and quantity, and CREATOR reads them back in exactly that order,
 * so both sides must change together.
 */
package app.reward3

import android.os.Parcel
import android.os.Parcelable
import app.rewards2.RewardType

data class RewardGift(
    val id : Int,
    val type : RewardType,
    val itemId : String?,
    val item: RewardItem?,
    val quantity : Int,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RewardGift>
                = object : Parcelable.Creator<RewardGift>{
            override fun createFromParcel(parcel: Parcel): RewardGift {
                // The type travels as its enum name, so valueOf throws if the name is not a
                // RewardType constant. The item is read with this class's loader and may come back
                // null.
                return RewardGift(
                    parcel.readInt(),
                    RewardType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(RewardGift::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RewardGift?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.type.name)
        out.writeString(this.itemId)
        out.writeParcelable(this.item, flags)
        out.writeInt(this.quantity)
    }
}
