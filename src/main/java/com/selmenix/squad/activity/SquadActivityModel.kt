/*
 * Defines the three kinds of row in the squad activity list: a date header, an activity entry and
 * a single loading placeholder.
 */
package com.selmenix.squad.activity

import dates.ActivityDate
import dates.ActivityDateLabel
import com.selmenix.data.models.ui.ActivityType

sealed class SquadActivityModel {
    data class dateHeader(val id: String, val date: ActivityDateLabel) : SquadActivityModel()
    /**
     * isUnread, isNewMember and isTheGoat are var, so they can change after the row is built.
     * stake and profit may be null.
     */
    data class Model(
        val id: String,
        val name: String,
        val type: ActivityType,
        val date: ActivityDate,
        val avatarUrl: String,
        val stake: Int?,
        val profit: Int?,
        val gameName: String = "",
        val userPublicId: String,
        var isUnread: Boolean = false,
        var isNewMember: Boolean,
        var isTheGoat: Boolean
    ) : SquadActivityModel()
    object Loading : SquadActivityModel()
}
