/*
 * Holds a card category that can be passed in a Parcel. The parcel constructor reads id, name, an
 * optional count and then order, which is the same order that writeToParcel writes them.
 */
package app.model.card

import android.os.Parcel
import android.os.Parcelable

data class CardCategory(
    val id: String = "",
    val name: String? = null,
    val cardsCount: Int? = null,
    val order: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        // a leading 0 marks a missing count, otherwise the count follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        output.writeString(name)
        // A flag is written before the count, for example 5 is written as 1 then 5, and null is
        // written as 0 alone, so the reader knows whether a second int follows.
        if (cardsCount == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(cardsCount)
        }
        output.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardCategory> {
        override fun createFromParcel(parcel: Parcel): CardCategory {
            return CardCategory(parcel)
        }

        override fun newArray(size: Int): Array<CardCategory?> {
            return arrayOfNulls(size)
        }
    }
}
