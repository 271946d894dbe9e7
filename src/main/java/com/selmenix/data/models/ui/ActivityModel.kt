/*
 * Pairs a timestamp with the typed activity it stamps, under JSON keys date and model.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime as DateTime

@Keep
data class ActivityModel(
    @JsonProperty("date")
    val date: DateTime,
    @JsonProperty("model")
    val model: ActivityPayload
)
