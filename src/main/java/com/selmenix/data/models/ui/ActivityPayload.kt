/*
 * Tags an Activity with its ActivityType, naming which event the payload describes.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ActivityPayload(
    @JsonProperty("type")
    val type: ActivityType,
    @JsonProperty("payload")
    val payload: Activity
)
