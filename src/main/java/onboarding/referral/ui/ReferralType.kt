package onboarding.referral.ui

import android.os.Parcel
import android.os.Parcelable

/** Who brought the user in at onboarding: a friend's code or link, a squad's, or nobody. */
enum class ReferralType : Parcelable {
    FRIEND,
    SQUAD,
    NO_BODY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object CREATOR : Parcelable.Creator<ReferralType> {
        override fun createFromParcel(parcel: Parcel): ReferralType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReferralType?> = arrayOfNulls(size)
    }
}
