/*
 * Holds PubNub keys and tokens; during decoding, missing keys become empty strings and missing
 * tokens become null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.common.api.PubnubAuthData")
data class PubnubAuthData(
    val subscribeKey: String = "",
    val publishKey: String = "",
    val token: String? = null,
    val genericToken: String? = null
)
