/*
 * A Parcelable team reference with an id and an optional name, written and read in that order.
 */
package app.cards2

import android.os.Parcel
import android.os.Parcelable

data class CardTeamInfo(val id: String = "", val name: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardTeamInfo> {
            // The id is read with !!, so it must have been written as non-null.
            override fun createFromParcel(parcel: Parcel): CardTeamInfo =
                CardTeamInfo(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<CardTeamInfo?> =
                arrayOfNulls(size)
        }
    }
}
