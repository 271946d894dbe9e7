/*
 * A navigation argument type for a nullable RewardsUiState. Bundles store the value as a
 * Parcelable, and strings are decoded through the injected serializer, with a marker string
 * standing for null.
 */
package app.rewards

import android.os.Bundle
import android.os.Parcelable

import app.navargs.ArgType
import app.navargs.StringSerializer
import app.navargs.serializers.ParcelableStringSerializer

import com.selmenix.libraries.navigation.domain.RewardsUiState

class RewardsUiStateSaver(stringSerializer: ParcelableStringSerializer) : ArgType<RewardsUiState?>() {
    /**
     * Held as a general Parcelable serializer, so parse casts the decoded value back and throws
     * ClassCastException on any other type.
     */
    private val parcelSerializer: StringSerializer<Parcelable> = stringSerializer

    override fun get(bundle: Bundle, key: String): RewardsUiState? =
        bundle.getParcelable(key)

    // "\u0002null\u0003" marks an encoded null value
    override fun parse(value: String): RewardsUiState? =
        if (value == "\u0002null\u0003") null else
            parcelSerializer.decode(value) as RewardsUiState

    override fun put(bundle: Bundle, key: String, value: RewardsUiState?) =
        bundle.putParcelable(key, value)
}
