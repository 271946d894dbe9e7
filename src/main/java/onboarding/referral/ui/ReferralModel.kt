/*
 * Holds referral details (type, optional name and badge, link origin) as a Parcelable with value
 * equality. writeToParcel writes type, name, badge, then fromLink as 1 or 0, and Creator reads
 * them in that exact order, so both must change together.
 */
package onboarding.referral.ui

import android.os.Parcel
import android.os.Parcelable
import app.locale.SquadAvatarModel

class ReferralModel(
    val referalType: ReferralType = ReferralType.NO_BODY,
    val name: String? = null,
    val badgeModel: SquadAvatarModel? = null,
    val fromLink: Boolean = false
) :  Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralModel) return false

        if (referalType != other.referalType) return false
        if (name != other.name) return false
        if (badgeModel != other.badgeModel) return false
        if (fromLink != other.fromLink) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals with the 31 multiplier, using 0 for a null
     * name or badge, so equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = referalType.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (badgeModel?.hashCode() ?: 0)
        result = 31 * result + fromLink.hashCode()
        return result
    }


    override fun toString(): String {
        return "ReferralModel(" +
                "referalType=$referalType, " +
                "name=$name, " +
                "badgeModel=$badgeModel, " +
                "fromLink=$fromLink" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.referalType.writeToParcel(out,flags)
        out.writeString(this.name)
        out.writeParcelable(this.badgeModel,flags)
        out.writeInt(if (this.fromLink) 1 else 0)
    }

     class Creator : Parcelable.Creator<ReferralModel> {
        override fun createFromParcel(parcel: Parcel): ReferralModel {
            // The badge is rebuilt with this class's class loader, and any nonzero int becomes
            // fromLink true.
            return ReferralModel(ReferralType.CREATOR.createFromParcel(parcel),parcel.readString(),parcel.readParcelable(ReferralModel::class.java.classLoader),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReferralModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralModel> = Creator()
    }
}
