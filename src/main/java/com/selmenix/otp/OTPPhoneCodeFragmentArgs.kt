/*
 * Rebuilds the phone code screen's two required string arguments from a Bundle. It throws
 * IllegalArgumentException when either key is absent or holds null, so both fields are always
 * non-null after parsing.
 */
package com.selmenix.otp

import android.os.Bundle

data class OTPPhoneCodeFragmentArgs(
    val phoneNumber: String,
    val requestId: String,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPPhoneCodeFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            @Suppress("DEPRECATION")
            bundle.classLoader = OTPPhoneCodeFragmentArgs::class.java.classLoader
            val __phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __requestId: String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return OTPPhoneCodeFragmentArgs(__phoneNumber, __requestId)
        }
    }
}
