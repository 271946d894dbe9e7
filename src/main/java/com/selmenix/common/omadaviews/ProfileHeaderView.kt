/*
 * Profile header view that renders a User in one of two modes chosen by the Visibility enum. In
 * bindUser, the mode decides what the rank field holds, the best-rank icon, its padding and the
 * label. A shared tail then applies gradients to both rank icons, fills the name and league, and
 * queues the avatar load. setRank and the avatar click setter each touch a single view, and either
 * can be called after bindUser.
 */
package com.selmenix.common.omadaviews

import aa.avatarUrl
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import resources.DrawableIds
import resources.StringIds
import h9.ProfileHeaderBinding
import formatting.formatNumber
import coil.request.ImageRequest
import utils.DimenUtils
import r9.GradientStyler
import w9.*
import coil.Coil as ImageLoaderHolder

class ProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: ProfileHeaderBinding? = null

    init {
        // The header layout is inflated with this view as its parent. Nothing in this class resets
        // binding, so it stays non-null after construction.
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setOnAvatarClickListener(onClickListener: View.OnClickListener) {
        binding?.avatarView?.setOnClickListener(onClickListener)
    }

    /**
     * In PRIVATE mode the rank field gets the raw rank, and in PUBLIC mode it gets the formatted
     * score, so the same text view carries different data depending on the mode.
     */
    fun bindUser(user: User, type: Visibility) {
        binding?.apply {
            when (type) {
                Visibility.PRIVATE -> {
                    this.rank.text = user.rank.toString()
                    ivBestRank.setImageResource(DrawableIds.icBestRankPrivate)
                    val baseColor = Color.parseColor("#FFF0E5")
                    val darkerColor = Color.parseColor("#F4DECE")
                    val lighterColor = Color.parseColor("#FFF7F2")
                    GradientStyler.applyGradient(
                        view = ivBestRank,
                        baseColor = baseColor,
                        darkerColor = darkerColor,
                        lighterColor = lighterColor,
                        alpha = 0.3f
                    )
                    rankLabel.text = context.getString(StringIds.privateRankLabel)
                }

                Visibility.PUBLIC -> {
                    this.rank.text = formatNumber(user.score)
                    ivBestRank.setImageResource(DrawableIds.icBestRankPublic)
                    // A 2dp inset is converted for the screen density, e.g. 4px at density 2.0,
                    // and applied on all four sides. The PRIVATE branch leaves the padding as it
                    // was.
                    val padding = DimenUtils.dpToPx(2f, context).toInt()
                    ivBestRank.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                    )
                    rankLabel.text = context.getString(StringIds.publicRankLabel)
                }
            }

            // Best Rank App
            run {
                val baseColor = Color.parseColor("#FFF0E5")
                val darkerColor = Color.parseColor("#F4DECE")
                val lighterColor = Color.parseColor("#FFF7F2")
                GradientStyler.applyGradient(
                    view = ivBestRank,
                    baseColor = baseColor,
                    darkerColor = darkerColor,
                    lighterColor = lighterColor,
                    alpha = 0.3f
                )
            }

            // Ranking (2)
            run {
                val baseColor = Color.parseColor("#E5DDF3")
                val darkerColor = Color.parseColor("#CEC2E2")
                val lighterColor = Color.parseColor("#F8F4FF")
                GradientStyler.applyGradient(
                    view = ivRanking,
                    baseColor = baseColor,
                    darkerColor = darkerColor,
                    lighterColor = lighterColor,
                    alpha = 0.3f
                )
            }

            // POUR LE NOM DU JOUEUR
            this.name.text = user.name
            // Shows the first league's score, or "-" when the user has no leagues.
            this.league.text = user.leagues.firstOrNull()?.let { formatNumber(it.score) } ?: "-"
            val avatarUrl = user.avatarUrl()
            // The request is queued on Coil's shared loader and completes later, so the avatar may
            // still be empty when bindUser returns.
            ImageLoaderHolder.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(avatarUrl).target(avatarView).build()
            )
        }
    }

    /**
     * Writes the plain integer with no formatting and replaces whatever bindUser put in the rank
     * field.
     */
    fun setRank(rank: Int) {
        binding?.rank?.text = rank.toString()
    }

    enum class Visibility {
        PRIVATE, PUBLIC
    }
}
