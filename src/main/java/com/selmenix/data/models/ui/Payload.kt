/*
 * Jackson-mapped envelope that pairs a type string with the Message it carries.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Payload(
    @JsonProperty("type") val type:String,
    @JsonProperty("payload") val payload:Message
)
