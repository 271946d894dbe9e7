/*
 * Tells the adapter's ListAdapter which old and new squad activity items match, and whether a
 * matched row needs rebinding.
 */
package com.selmenix.squad.activity

import androidx.recyclerview.widget.DiffUtil

internal class SquadActivityDiffUtils : DiffUtil.ItemCallback<SquadActivityModel>() {

    /**
     * Items match only when they are equal as whole values, so areContentsTheSame runs only on
     * such pairs.
     */
    override fun areItemsTheSame(
        oldItem: SquadActivityModel,
        newItem: SquadActivityModel
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: SquadActivityModel,
        newItem: SquadActivityModel
    ) = when (newItem) {
        SquadActivityModel.Loading -> {
            oldItem == newItem
        }
        is SquadActivityModel.Model -> {

            val old = oldItem as? SquadActivityModel.Model
            old?.id == newItem.id &&
                    old?.isUnread == newItem.isUnread
        }
        is SquadActivityModel.dateHeader -> {

            val old = (oldItem as? SquadActivityModel.dateHeader)?.id
            old == newItem.id
        }
    }

}
