/*
 * Tells the adapter's DiffUtil which avatar items match and whether their contents changed.
 */
package app.squad.avatars

import androidx.recyclerview.widget.DiffUtil
import squad.AvatarItem

class ItemDiffCallback : DiffUtil.ItemCallback<AvatarItem>() {
    /**
     * Both branches use full equality, so any changed avatar field is treated as a removal plus an
     * insertion, not as an update.
     */
    override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
        return when (newItem) {
            is AvatarItem.Avatar -> oldItem == newItem
            is AvatarItem.EndCell -> oldItem == newItem
        }
    }

    /**
     * DiffUtil only asks this for pairs that areItemsTheSame already matched; avatars are compared
     * by id.
     */
    override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
        return when (newItem) {
            is AvatarItem.Avatar -> (oldItem as? AvatarItem.Avatar)?.id == (newItem as? AvatarItem.Avatar)?.id
            is AvatarItem.EndCell -> oldItem == newItem
        }
    }
}
