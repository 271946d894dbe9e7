/*
 * Holds a price as display text, a micro-unit amount and a currency code, and implements
 * Parcelable by hand so it can be passed in Android parcels.
 */
package app.billing

import android.os.Parcel
import android.os.Parcelable

data class Price2(
    val formatted: String,
    val amountMicros: Long,
    val currencyCode: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Price2> {
        /**
         * Reads the fields in the same order that writeToParcel writes them, so changing only one
         * of the two orders would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Price2 {
            val argument1 = parcel.readString()
            val argument2 = parcel.readLong()
            val argument3 = parcel.readString()
            // If either string reads back as null, the !! operator throws a NullPointerException.
            return Price2(argument1!!, argument2, argument3!!)
        }

        override fun newArray(size: Int): Array<Price2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatted)
        parcel.writeLong(amountMicros)
        parcel.writeString(currencyCode)
    }

    /**
     * Overrides the data-class default so the printed form is labelled Price.
     */
    override fun toString(): String {
        return "Price(formatted=$formatted, amountMicros=$amountMicros, currencyCode=$currencyCode)"
    }
}
