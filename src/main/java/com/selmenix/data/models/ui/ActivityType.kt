/*
 * Lists activity kinds; JsonValue makes each typeName its JSON form, so "bet_won" maps to WON.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class ActivityType(@JsonValue val typeName: String) {
    WON("bet_won"),
    LOST("bet_lost"),
    SAVE("bet_save"),
    JOINED("user_joined"),
    LEFT("user_left")
}
