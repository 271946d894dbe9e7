/*
 * Shows a card image with background decoration that depends on the card's tier, inflating its
 * layout into the view itself on construction. bindCard records the model in cardModel and loads
 * the image URL, asking for a resized copy unless the URL is a PNG. It then swaps the backgrounds
 * of five views for tiers 1 to 3. setImagePadding can be called on its own to inset the image.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cards.CardModel
import coil.load
import databinding.TeamCardViewBinding
import resources.DrawableIds
import utils.DimenUtils

class TeamCardView(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet) {

    private var binding: TeamCardViewBinding? = null
    /**
     * bindCard sets this before any view work, so it holds the last model bound; it stays null
     * until the first bind.
     */
    var cardModel: CardModel? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = TeamCardViewBinding.inflate(inflater, this, true)
    }

    fun setImagePadding(pading: Int) {
        // The argument is taken in dp and converted to pixels for the current screen, then applied
        // equally to all four sides.
        val dimension = DimenUtils.dpToPx(pading.toFloat(), context)
        binding?.let {
            it.ivCard?.setPadding(dimension.toInt(), dimension.toInt(), dimension.toInt(), dimension.toInt())
        }
    }

    fun bindCard(model: CardModel) {
        binding?.let {
            this.cardModel = model
            // This is a plain substring test, so a URL containing .png anywhere is used as is.
            // Otherwise the resize suffix is appended, turning abc into abc-/resize/300x300/. A
            // null imageUrl stays null and is passed to load unchanged.
            val isPngUrlRegex = model.imageUrl?.contains(".png")
            val imageUrl = if (isPngUrlRegex == true) {
                model.imageUrl
            } else {
                model.imageUrl?.plus("-/resize/300x300/")
            }
            it.ivCard.load(imageUrl) {

            }
            // Each tier value selects its own set of background drawables
            when(model.tier) {
                1 -> {
                    it.viewC.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier1ViewC)
                    it.viewE.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier1ViewE)
                    it.viewG.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier1ViewG)
                    it.viewD.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier1ViewD)
                    it.viewF.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier1ViewF)
                }
                3 -> {
                    it.viewC.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier3ViewC)
                    it.viewE.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier3ViewE)
                    it.viewG.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier3ViewG)
                    it.viewD.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier3ViewD)
                    it.viewF.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier3ViewF)
                }
                2 -> {
                    it.viewC.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier2ViewC)
                    it.viewE.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier2ViewE)
                    it.viewG.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier2ViewG)
                    it.viewD.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier2ViewD)
                    it.viewF.background = ContextCompat.getDrawable(it.root.context, DrawableIds.tier2ViewF)

                }
                else -> {}
            }
        }
    }


}
