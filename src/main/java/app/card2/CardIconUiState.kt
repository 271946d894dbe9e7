/*
 * Holds display state for a card icon and flattens it into an Android Parcel field by field.
 * writeToParcel and createFromParcel must keep the same order and encoding, because the reader has
 * no field names to go by.
 */
package app.card2

import android.os.Parcel
import android.os.Parcelable

data class CardIconUiState(
    val title: String? = null,
    val rarity: Int = 0,
    val imageUrl: String? = null,
    val level: Int? = null,
    val bonus: Int? = null,
    val isEnable: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(rarity)
        parcel.writeString(imageUrl)
        // A nullable int is written as a flag plus the value only when present: level 5 writes 1
        // then 5, and null writes just 0.
        level.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        bonus.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        // On read, any nonzero int counts as true.
        parcel.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardIconUiState> {
        override fun createFromParcel(parcel: Parcel): CardIconUiState {
            // Named arguments are evaluated in the written order, so these reads match the write
            // sequence; reordering them would misalign every later field.
            return CardIconUiState(
                title = parcel.readString(),
                rarity = parcel.readInt(),
                imageUrl = parcel.readString(),
                level = if (parcel.readInt() == 0) null else parcel.readInt(),
                bonus = if (parcel.readInt() == 0) null else parcel.readInt(),
                isEnable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardIconUiState?> {
            return arrayOfNulls(size)
        }
    }
}
