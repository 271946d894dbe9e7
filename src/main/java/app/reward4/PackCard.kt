/*
 * Carries a card count and rarity through an Android Parcel: the count goes first and the rarity
 * as its enum name, so the creator must read them back in that same order.
 */
package app.reward4

import android.os.Parcel
import android.os.Parcelable

data class PackCard(val quantity: Int, val rarity: CardRarity) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantity)
        out.writeString(rarity.name)
    }

    class PackCardCreator : Parcelable.Creator<PackCard> {
        override fun createFromParcel(parcel: Parcel): PackCard {
            // CardRarity.valueOf throws on a name that matches no constant.
            return PackCard(parcel.readInt(), CardRarity.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PackCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackCard> = PackCardCreator()
    }
}
