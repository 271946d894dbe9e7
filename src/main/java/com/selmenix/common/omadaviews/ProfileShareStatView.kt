/*
 * Share-card view that fills its inflated layout from a User in a single bindUser pass: level,
 * matches, win rate, subtitle, name, avatar and a gradient-styled title text. The caller decides
 * whether the share icon is shown, and getcardview exposes the card view.
 */
package com.selmenix.common.omadaviews

import aa.avatarUrl
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import d9.StringIds
import h9.ShareStatBinding
import j9.applyGradientTo
import coil.request.ImageRequest
import w9.User
import w9.matchesPlayed
import w9.subtitle
import coil.Coil as ImageLoaderHolder

class ProfileShareStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: ShareStatBinding? = null

    init {
        binding = ShareStatBinding.inflate(LayoutInflater.from(context), this, true)

    }


    fun bindUser(user: User, shareButton : Boolean) {

        binding?.apply {
            count.text = user.level.toString()

            // The count comes first, followed by one space and the label from resources in lower
            // case.
            matchesText.text =
                "${user.matchesPlayed} ${
                    context.getString(
                        StringIds.common_matchs
                    ).lowercase()
                }"
            percent.text =

                "${user.winRate}% ${
                    context.getString(
                        StringIds.winRateLabel
                    )
                }"

            subtitle.text = user.subtitle

            name.text = user.name

            // GONE rather than INVISIBLE, so a hidden share icon takes no space in the layout.
            ivShare.visibility = if(shareButton) View.VISIBLE else View.GONE

            val avatarUrl = user.avatarUrl()
            // The avatar loads asynchronously and fills ivAvatar when the request completes.
            ImageLoaderHolder.imageLoader(ivAvatar.context).enqueue(
                ImageRequest.Builder(ivAvatar.context).data(avatarUrl).target(ivAvatar).build()
            )

            val goldStart = Color.parseColor("#FFF500")
            val goldEnd   = Color.parseColor("#FDB699")
            // The plain color is set first. applyGradientTo then runs from goldEnd to goldStart,
            // left to right, which is the reverse of the names' order.
            tvGoat.setTextColor(goldEnd)
            tvGoat.applyGradientTo(
                intArrayOf(goldEnd, goldStart),
                GradientDrawable.Orientation.LEFT_RIGHT
            )

        }
    }

    /**
     * Returns null only while binding is null, and binding is assigned during construction.
     */
    fun getcardview(): View? = binding?.cardview

}
