/*
 * Holds a user's display data as parsed from JSON: name, avatar images, squad color, squad join
 * time and influencer and troll flags; unknown JSON fields are skipped instead of failing the
 * parse.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class UserMessage(
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("avatar")
    val avatar: String = "",
    val avatar2d: String? = null,
    @JsonProperty("squad_color")
    val squadColor: String? = "#6B28E6",
    @JsonProperty("is_influencer")
    val isInfluencer: Boolean? = false,
    @JsonProperty("is_troll")
    val isTroll: Boolean? = false,
    @JsonProperty("squad_joined_at")
    val joinedAt: String? = null

)
