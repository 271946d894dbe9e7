package navtypes

import android.os.Bundle
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import onboarding.referral.ui.ReferralModel

/**
 * Nav type of the welcome screen's referralModel argument: the Parcelable in a bundle, its route-string form
 * otherwise, and the null sentinel for no model.
 */
object ReferralModelNavType : p50.a_2<ReferralModel?>() {
    private val serializer = DefaultParcelableNavTypeSerializer(ReferralModel::class.java)

    override fun put(bundle: Bundle, key: String, value: ReferralModel?) = bundle.putParcelable(key, value)

    override fun get(bundle: Bundle, key: String): ReferralModel? = bundle.getParcelable(key)

    /** A destination's argsFrom may get no bundle at all; that reads as no model. */
    @JvmName("getFromNullable")
    operator fun get(bundle: Bundle?, key: String): ReferralModel? = safeGet(bundle, key)

    override fun parseValue(value: String): ReferralModel? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as ReferralModel
}
