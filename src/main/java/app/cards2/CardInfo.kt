/*
 * Holds a card's display data and writes it to an Android Parcel by hand. writeToParcel and
 * CREATOR must handle the fields in exactly the same order. Each nullable field that is not a
 * string is preceded by an int marker, 0 for null and 1 for present, so the reader knows whether a
 * value follows.
 */
package app.cards2

import android.os.Parcel
import android.os.Parcelable
import app.model.card.CardCategory

data class CardInfo(
    val id: String = "",
    val isAvailable: Boolean = false,
    val rarity: Int = 0,
    val description: String? = null,
    val category: CardCategory? = null,
    val team: CardTeamInfo = CardTeamInfo(),
    val iconUrl: String? = null,
    val nextBoost: Float? = null,
    val stock: Int? = null,
    val printed: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The Boolean is stored as an int, 1 for true. The reader treats any nonzero value as
        // true.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(rarity)
        out.writeString(description)
        // Category and team write their fields inline into this same parcel, so the reader must
        // call their CREATORs at exactly this point.
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        team.writeToParcel(out, flags)
        out.writeString(iconUrl)
        // For example, nextBoost 2.5 writes 1 and then 2.5, while null writes only 0 and no float.
        if (nextBoost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(nextBoost)
        }
        if (stock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stock)
        }

        if (printed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(printed)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CardInfo> = object : Parcelable.Creator<CardInfo> {
            // The id is read with !!, so a parcel whose first string was written as null throws
            // here.
            override fun createFromParcel(parcel: Parcel): CardInfo =
                CardInfo(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CardCategory.CREATOR.createFromParcel(
                        parcel
                    ),

                    CardTeamInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()

                )


            override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
        }
    }
}
