/*
 * A header layout whose content is chosen by the integer headerType attribute. That integer is
 * compared with the ordinals of HeaderType, so the enum's order must match the attribute values. A
 * missing attribute defaults to 0, which equals SQUAD.ordinal and gives the squad subtitle. Values
 * that match no ordinal leave the inflated layout unchanged.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ArchiveRankingHeaderBinding
import resources.DrawableIds
import resources.StringIds
import d9.StyleableIds

class ArchiveRankingHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: ArchiveRankingHeaderBinding? = null
    init {

        binding = ArchiveRankingHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.ArchiveRankingHeader, 0, 0,
        )

        typedArray.getInteger(StyleableIds.ArchiveRankingHeader_headerType, 0).also { type ->

            when {
                type == HeaderType.SQUAD.ordinal -> {

                    binding?.subtitle?.text = context.getString(StringIds.squadSubtitle)
                }
                type == HeaderType.FRIEND.ordinal -> {
                    binding?.subtitle?.text = context.getString(StringIds.friendSubtitle)
                }
                type == HeaderType.RANKING_PODIUM.ordinal -> {
                    binding?.podiumTitle?.text = context.getString(StringIds.rankingPodiumTitle)
                    binding?.icon?.setImageResource(DrawableIds.rankingPodium)
                }
            }
        }
        typedArray.recycle()
    }

    /**
     * Overwrites whatever subtitle the constructor set from the header type.
     */
    fun setSubtitleText(value: String) { binding?.subtitle?.text = value }

    /**
     * Declaration order matters: the init block matches the attribute against these ordinals.
     */
    enum class HeaderType {
        SQUAD, FRIEND, RANKING_PODIUM
    }
}
