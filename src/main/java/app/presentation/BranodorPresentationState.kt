/*
 * Carries the presentation screen's header, item list and user-info state through a Parcel.
 * Writing and reading follow one fixed order: header, item count, each item, then user info. Both
 * sides must therefore change together.
 */
package app.presentation

import android.os.Parcel
import android.os.Parcelable
import app.avatar.AvatarHeaderState
import app.avatar3.UiItem
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState

data class BranodorPresentationState(
    val header: AvatarHeaderState = AvatarHeaderState(),
    val assets: List<UiItem> = emptyList(),
    val userInfosState: UserInfosState =
        UserInfosState(null, null, null),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        header.writeToParcel(out,flags)
        // The count prefix tells createFromParcel how many items to read back, so an empty list
        // writes 0 and reads none.
        out.writeInt(assets.size)
        assets.forEach { out.writeParcelable(it, flags) }
        out.writeParcelable(userInfosState, flags)
    }

    companion object CREATOR : Parcelable.Creator<BranodorPresentationState>{
        override fun createFromParcel(parcel: Parcel): BranodorPresentationState {
            // The header is read first, matching writeToParcel. It goes through its own creator
            // because it was written inline with no class name before it.
            val header = AvatarHeaderState.CREATOR.createFromParcel(parcel)
            val assetsCount = parcel.readInt()
            val assets = ArrayList<UiItem?>(assetsCount)
            repeat(assetsCount) {
                assets.add(parcel.readParcelable(BranodorPresentationState::class.java.classLoader))
            }
            // This is read last because it was written last. The !! makes a null value at this
            // point throw.
            val userInfosState = parcel.readParcelable<UserInfosState>(BranodorPresentationState::class.java.classLoader)!!
            @Suppress("UNCHECKED_CAST")
            return BranodorPresentationState(header, assets as List<UiItem>, userInfosState)
        }

        override fun newArray(size: Int): Array<BranodorPresentationState?> {
            return arrayOfNulls(size)
        }
    }
}
