/*
 * Carries one activity's details under the snake_case JSON keys its annotations name; stake, game
 * name, profit and join time may be null.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Activity(
    @JsonProperty("user_id")
    val user_id: String,
    @JsonProperty("user")
    var user: UserMessage,
    @JsonProperty("stake")
    var stake: Int?,
    @JsonProperty("game_name")
    var game_name: String?,
    @JsonProperty("profit")
    var profit: Int?,
    @JsonProperty("squad_joined_at")
    val joinedAt: String? = null
)
