/*
 * Jackson-mapped chat message: sender id, text and nested UserMessage, read from the annotated
 * JSON keys.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Message(
    @JsonProperty("user_id") val user_id:String,
    @JsonProperty("message") val message: String,
    @JsonProperty("user") val user:UserMessage
)
