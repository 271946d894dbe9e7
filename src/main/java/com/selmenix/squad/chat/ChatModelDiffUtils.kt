/*
 * Tells the list differ how to match chat entries: two items count as the same only when they are
 * equal as whole objects.
 */
package com.selmenix.squad.chat

import androidx.recyclerview.widget.DiffUtil
import com.selmenix.data.models.ui.ChatModel

class ChatModelDiffUtils : DiffUtil.ItemCallback<ChatModel>() {
    override fun areItemsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returns true. An old item of another subtype
     * casts to null, so null is compared with the new id.
     */
    override fun areContentsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
        return when(newItem) {
            ChatModel.Loading -> {
                oldItem == newItem
            }
            is ChatModel.Model -> {
                (oldItem as? ChatModel.Model)?.id == newItem.id
            }
            is ChatModel.SendModel -> {
                (oldItem as? ChatModel.SendModel)?.id == newItem.id
            }
            is ChatModel.dateHeader -> {
                (oldItem as? ChatModel.dateHeader)?.id == newItem.id
            }
        }
    }
}
