/*
 * Carries an event name and its tracking parameters through an Android Parcel. writeToParcel
 * writes the name, then the map size, then each key and value. ShareIntentModelCreator reads these
 * back in exactly that order into an insertion-ordered map.
 */
package app.share

import android.os.Parcel
import android.os.Parcelable

data class ShareIntentModel(val eventName: String, val trackingParams: Map<String, Any>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(eventName)
            // The count comes before the entries so the reader knows how many pairs to read.
            writeInt(trackingParams.size)
            for ((key, value) in trackingParams) {
                writeString(key)
                writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareIntentModel> = ShareIntentModelCreator()
    }

    class ShareIntentModelCreator : Parcelable.Creator<ShareIntentModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ShareIntentModel {

            return parcel.run {
                // eventName is non-null when written, so the assertion holds for parcels this
                // class wrote.
                val eventName = readString()!!

                val numParams = readInt()
                val trackingParams = LinkedHashMap<String?, Any?>(numParams)
                for (i in 0 until numParams) {
                    val key = readString()
                    // The class's own loader lets values of app-defined parcelable types be
                    // rebuilt.
                    val value = readValue(ShareIntentModel::class.java.classLoader)

                    trackingParams[key] = value
                }
                ShareIntentModel(eventName, trackingParams as Map<String, Any>)
            }
        }

        override fun newArray(size: Int): Array<ShareIntentModel?> {
            return arrayOfNulls(size)
        }
    }
}
