/*
 * Supplies a RecyclerView with squad activity rows, date headers and a loading row, all drawn from
 * one list of SquadActivityModel values. ListAdapter diffs each submitted list with
 * SquadActivityDiffUtils. getItemViewType maps each item's variant to a companion constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder. Activity rows build their body text with setDrawableAndSpan and report taps to the
 * SquadActivityContract given to the adapter, which each ViewHolder keeps.
 */
package com.selmenix.squad.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.data.models.ui.ActivityType
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadActitvityItemBinding
import com.selmenix.squad.databinding.SquadActivityDateSectionItemBinding
import com.selmenix.squad.databinding.SquadActivityLoadingItemBinding
import spans.CenteredImageSpan
import i0.b_2
import utils.DateFormatter
import utils.applyColor
import k2.j_2
import utils.DimenUtils
import z1.a_2

internal class SquadActivityAdapter(
    private val contract: SquadActivityContract,
) : ListAdapter<SquadActivityModel, RecyclerView.ViewHolder>(SquadActivityDiffUtils()) {

    /**
     * The returned constant is the viewType that onCreateViewHolder later receives, so each branch
     * here must have a matching branch there.
     */
    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else, so it must name every SquadActivityModel
        // variant, and a new variant needs a branch here.
        return when (getItem(position)) {
            is SquadActivityModel.Model -> DEFAULT
            is SquadActivityModel.dateHeader -> DATE_SECTION
            // Loading is matched by equality rather than by type, so it is a single value.
            SquadActivityModel.Loading -> LOADING
        }
    }

    /**
     * Binding is chosen by the holder's class, not by position. If a DateSectionViewHolder's item
     * is not a dateHeader, the safe cast yields null and the header keeps its earlier text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bindTo(getItem(position))
            is LoadingViewHolder -> return
            is DateSectionViewHolder ->
                (getItem(position) as? SquadActivityModel.dateHeader)?.let { holder.bindTo(it.date) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            DEFAULT ->
                ViewHolder(
                    SquadActitvityItemBinding.inflate(inflater, parent,false),
                    contract = contract
                )

            LOADING -> LoadingViewHolder(
                SquadActivityLoadingItemBinding.inflate(inflater, parent, false),
            )

            DATE_SECTION -> DateSectionViewHolder(
                SquadActivityDateSectionItemBinding.inflate(inflater, parent, false),
            )

            else -> LoadingViewHolder(
                SquadActivityLoadingItemBinding.inflate(inflater, parent, false),
            )
        }
    }

    /**
     * Holds only the inflated layout, and onBindViewHolder writes nothing to it.
     */
    data class LoadingViewHolder(
        val binding: SquadActivityLoadingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the contract so the click listener set in bindTo can pass the row's userPublicId to
     * it.
     */
    data class ViewHolder(
        val binding: SquadActitvityItemBinding,
        val contract: SquadActivityContract
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Joins text, a space and, when a drawable is given, a "~" placeholder. It passes the
         * result through b_2.a, applies the color resource with applyColor, and then covers the
         * placeholder with a CenteredImageSpan. With a null drawable the string is the text plus a
         * trailing space, and no span is set. height is in dp.
         */
        private fun setDrawableAndSpan(
            text: String,
            @ColorRes color: Int,
            drawable: Drawable?,
            height: Float = 20.toFloat(),
            context: Context
        ): Spannable {
            // "~" marks the position where the drawable is placed
            val replacement = if (drawable != null) "~" else ""
            val spanned = b_2.a("$text $replacement", 0)
            val spannable = spanned.applyColor(color, context)

            if (drawable != null) {
                // The width follows the drawable's intrinsic proportions. For example, an
                // intrinsic 40×20 drawable gives aspectRatio 2, so its bounds become 2×imageHeight
                // wide and imageHeight tall.
                val aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                val imageHeight = DimenUtils.dpToPx(height, context)

                drawable.setBounds(
                    0,
                    0,
                    (imageHeight * aspectRatio).toInt(),
                    (imageHeight).toInt()
                )
                // The span covers the single placeholder character found by lastIndexOf.
                spannable.setSpan(
                    CenteredImageSpan(drawable),
                    spanned.lastIndexOf(replacement),
                    spanned.lastIndexOf(replacement) + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }

        /**
         * Only Model items are drawn, and any other item leaves the row untouched. Holders are
         * reused across items, so every view that depends on the item is set or reset on each
         * call.
         */
        fun bindTo(item: SquadActivityModel): Unit = with(binding) {

            (item as? SquadActivityModel.Model)?.let { data ->
                root.setOnClickListener { contract.onClickActivity(data.userPublicId) }

                tvName.text = data.name
                ivUnread.isVisible = data.isUnread
                ivAvatar.let { view ->
                    val avatarUrl = data.avatarUrl
                    val imageLoader = a_2.a(view.context)
                    imageLoader.b(j_2.a_2(view.context).d(avatarUrl).v(view).a())
                }

                tvDate.text = DateFormatter.format(data.date)
                // Hidden first so a reused row does not keep a JOINED subtitle; only the JOINED
                // branch shows it again.
                tvSubtitle.isVisible = false
                // Cleared first so a reused row keeps no earlier badge. When both flags are true,
                // the goat badge wins because it is set last.
                ivBadge.setImageDrawable(null)
                if (data.isNewMember) {
                    ivBadge.setImageResource(R.drawable.ic_new_member)
                }
                if (data.isTheGoat) {
                    ivBadge.setImageResource(R.drawable.ic_goat_badge)
                }

                // Each listed type writes tvBody, and the else branch writes nothing.
                when (data.type) {
                    ActivityType.WON -> {
                        // Formats profit and gameName into the won string, then adds the win
                        // mascot at the default 20 dp in warmCian.
                        val text = root.context.getString(
                            R.string.squad_activity_bet_won,
                            data.profit,
                            data.gameName
                        )
                        val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_mascott_win_star)
                        val spannable = setDrawableAndSpan(
                            text = text,
                            drawable = drawable,
                            context = root.context,
                            color = R.color.warmCian
                        )
                        tvBody.text = spannable
                    }

                    // Uses stake rather than profit, with the losing mascot in warmPink.
                    ActivityType.LOST -> {
                        val text = root.context.getString(
                            R.string.squad_activity_bet_lost,
                            data.stake,
                            data.gameName
                        )
                        val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_mascot_loose)
                        val spannable = setDrawableAndSpan(
                            text = text,
                            drawable = drawable,
                            context = root.context,
                            color = R.color.warmPink
                        )
                        tvBody.text = spannable
                    }

                    // Formats only the stake and draws the coin at 15 dp instead of the default
                    // 20.
                    ActivityType.SAVE -> {
                        val text = root.context.getString(
                            R.string.squad_activity_bet_save,
                            data.stake
                        )
                        val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_coin_gold)
                        val spannable =
                            setDrawableAndSpan(
                                text = text,
                                drawable = drawable,
                                context = root.context,
                                color = R.color.selmenixPurple,
                                height = 15.toFloat()
                            )
                        tvBody.text = spannable
                    }

                    // The only branch that shows tvSubtitle; its body text carries no icon.
                    ActivityType.JOINED -> {

                        tvSubtitle.isVisible = true
                        tvSubtitle.text = root.context.getString(
                            R.string.squad_activity_user_joined_title
                        )
                        val text = root.context.getString(
                            R.string.squad_activity_user_joined
                        )

                        val spannable = setDrawableAndSpan(
                            text = text,
                            drawable = null,
                            context = root.context,
                            color = R.color.selmenixPurple
                        )
                        tvBody.text = spannable
                    }

                    // Body text only, with no subtitle and no icon.
                    ActivityType.LEFT -> {
                        val text = root.context.getString(
                            R.string.squad_activity_user_left
                        )
                        val spannable = setDrawableAndSpan(
                            text = text,
                            drawable = null,
                            context = root.context,
                            color = R.color.selmenixPurple
                        )
                        tvBody.text = spannable
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they only need to be
     * distinct from one another.
     */
    companion object {
        const val DEFAULT = 0
        const val DATE_SECTION = 1
        const val LOADING = 2
    }
}
