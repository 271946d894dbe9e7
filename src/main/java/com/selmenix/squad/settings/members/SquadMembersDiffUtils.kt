package com.selmenix.squad.settings.members

import androidx.recyclerview.widget.DiffUtil
import app.squad.SquadMember

/** Rows are the same member when their ids match, and unchanged when every field matches. */
class SquadMembersDiffUtils : DiffUtil.ItemCallback<SquadMember>() {
    override fun areItemsTheSame(oldItem: SquadMember, newItem: SquadMember): Boolean = oldItem.memberId == newItem.memberId

    override fun areContentsTheSame(oldItem: SquadMember, newItem: SquadMember): Boolean = oldItem == newItem
}
