/*
 * Carries an asset and thumbnail string pair across Android parcels; writeToParcel and
 * UiItemCreator must keep the same field order, asset first, then thumbnail.
 */
package app.avatar3

import android.os.Parcel
import android.os.Parcelable

data class UiItem(
	val asset: String,
	val thumbnail: String,
): Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(asset)
		out.writeString(thumbnail)
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<UiItem> = UiItemCreator()
	}
}

class UiItemCreator : Parcelable.Creator<UiItem> {
	/**
	 * Reads the fields back in write order; a null string fails on the !! assertion.
	 */
	override fun createFromParcel(parcel: Parcel): UiItem = UiItem(
		parcel.readString()!!,
		parcel.readString()!!,
	)

	override fun newArray(size: Int): Array<UiItem?> = arrayOfNulls(size)
}
