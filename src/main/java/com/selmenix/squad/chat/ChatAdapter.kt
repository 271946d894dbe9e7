/*
 * Renders a chat list with four kinds of row. Each ChatModel subtype maps to a view-type constant,
 * and onCreateViewHolder inflates the binding for that constant. onBindViewHolder then hands the
 * item at that position to the holder's bindTo. ChatModelDiffUtils decides which items changed.
 * Holders are reused across rows, so every bind resets each view it shows, hides or fills.
 */
package com.selmenix.squad.chat

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.a_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import com.bumptech.glide.b_2
import com.selmenix.data.models.ui.ChatModel
import com.selmenix.squad.R
import com.selmenix.squad.activity.DateSectionViewHolder
import com.selmenix.squad.databinding.ChatItemBinding
import com.selmenix.squad.databinding.ChatSendItemBinding
import com.selmenix.squad.databinding.SquadActivityDateSectionItemBinding
import com.selmenix.squad.databinding.SquadActivityLoadingItemBinding
import j9.c_2

class ChatAdapter : q_2<ChatModel, RecyclerView.e0_2>(ChatModelDiffUtils()) {

    /**
     * View-type constants; getItemViewType and onCreateViewHolder must agree on these values.
     */
    companion object {
        const val DEFAULT = 0
        const val LOADING = 1
        const val DATE = 2
        const val SEND = 3
    }

    /**
     * The when covers every ChatModel subtype; Loading is matched by equality rather than by type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChatModel.Model -> DEFAULT
        ChatModel.Loading -> LOADING
        is ChatModel.dateHeader -> DATE
        is ChatModel.SendModel -> SEND
    }


    /**
     * Dispatches on the holder's class, not the view type. The loading row has nothing to bind. A
     * date holder binds only when the item really is a dateHeader, and is otherwise left
     * unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.e0_2, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bindTo(getItem(position))
            is LoadingViewHolder -> {/*DO NOTHING*/
            }
            is SendViewHolder -> holder.bindTo(getItem(position))
            is DateSectionViewHolder -> (getItem(position) as? ChatModel.dateHeader)?.let { holder.bindTo(it.date) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.e0_2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DEFAULT -> {
                val binding = ChatItemBinding.inflate(layoutInflater, parent, false)
                ViewHolder(binding)
            }
            DATE -> {
                val binding = SquadActivityDateSectionItemBinding.inflate(layoutInflater, parent, false)
                DateSectionViewHolder(binding)
            }
            SEND -> {
                val binding = ChatSendItemBinding.inflate(layoutInflater, parent, false)
                SendViewHolder(binding)
            }
            else -> {
                val binding = SquadActivityLoadingItemBinding.inflate(layoutInflater, parent, false)
                LoadingViewHolder(binding)
            }
        }
    }

    data class ViewHolder(val binding: ChatItemBinding) : RecyclerView.e0_2(binding.root_2) {

        fun bindTo(model: ChatModel) {
            with(binding) {
                (model as? ChatModel.Model)?.apply {
                    tvBody.text = body
                    val warmyPianColor = a_2.d(root_2.context, R.color.warmPink)

                    avatar?.let {
                        b_2.t(root_2.context)
                            .s(it)
                            .o0(ivAvatar)
                    }
                    ivAvatar.visibility = if(avatar != null){
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    // This is the avatar rule that takes effect. A stacked row drops the avatar
                    // with GONE. Otherwise the avatar shows when one exists, and is INVISIBLE when
                    // not, so it still keeps its space.
                    ivAvatar.visibility = if (isStacked) View.GONE else if (avatar != null) View.VISIBLE else View.INVISIBLE
                    tvDate.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    tvName.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    ivInfluencer.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    ivBadge.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    // Cleared first so that a reused holder does not keep the badge of an earlier
                    // row.
                    ivBadge.setImageDrawable(null)
                    paddingTopView.visibility = if (!isStacked) View.VISIBLE else View.GONE

                    if (isNewMember) ivBadge.setImageResource(R.drawable.ic_new_member)
                    // Set after the new-member badge, so a user with both flags shows the goat
                    // badge.
                    if (isTheGoat) ivBadge.setImageResource(R.drawable.ic_goat_badge)

                    binding.tvBody.text = body
                    binding.tvDate.text = " · ${c_2.h(date)}"
                    // Replaces the visibility set above: the influencer icon shows only on
                    // non-stacked rows whose user is an influencer.
                    ivInfluencer.visibility = if (isStacked || !isInfluenceur) View.GONE else View.VISIBLE
                    tvName.text = userName
                    ivInfluencer.imageTintList = ColorStateList.valueOf(warmyPianColor)
                    // Influencers get the pink name colour and everyone else gets grey; it is set
                    // on every bind so a reused row never keeps the old colour.
                    val color = if (!isInfluenceur) {
                        a_2.d(root_2.context, R.color.warmGrey)
                    } else {
                        warmyPianColor
                    }
                    tvName.setTextColor(color)
                }
            }
        }

    }

    /**
     * Follows the same stacking rules as ViewHolder but has no avatar or badge, and the influencer
     * icon is always GONE.
     */
    data class SendViewHolder(val binding: ChatSendItemBinding) : RecyclerView.e0_2(binding.root_2) {

        fun bindTo(model: ChatModel) {
            with(binding) {
                (model as? ChatModel.SendModel)?.apply {
                    tvBody.text = body
                    val warmyPianColor = a_2.d(root_2.context, R.color.white)
                    binding.tvDate.text = " · ${c_2.h(date)}"
                    ivInfluencer.visibility = View.GONE
                    tvName.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    tvDate.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    tvName.text = userName
                    paddingTopView.visibility = if (!isStacked) View.VISIBLE else View.GONE
                    ivInfluencer.imageTintList = ColorStateList.valueOf(warmyPianColor)
                }
            }
        }

    }

    /**
     * Holds the loading row, which binds no data.
     */
    data class LoadingViewHolder(val binding: SquadActivityLoadingItemBinding) : RecyclerView.e0_2(binding.root_2)

}
