/*
 * Draws a share card whose layered backgrounds are rendered into bitmaps once the view has been
 * laid out, and whose text and image come from a ShareCardModel. The posted applyBackgrounds reads
 * the measured sizes of the root and fade views and derives corner radii from their heights. It
 * then assigns a plain gradient to cardBackground, a three-layer bitmap to overlayView and a fade
 * bitmap to fadeView. setUpView first resets visibilities and the description text size to shared
 * defaults. It then hands off to one setter per model subtype, and each setter changes only what
 * differs from those defaults.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import res.DrawableIds
import res.StringIds
import databinding.GenericCardBinding
import extensions.RankFormatter
import extensions.hideWithFade
import extensions.showWithFade
import sharecard.ShareCardModel
import utils.BitmapRounding
import utils.DimenUtils

class SmallShareGenericCard(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated during construction and attached to this view, so init and the setters can use it
     * straight away.
     */
    val binding: GenericCardBinding =
        GenericCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            // Backgrounds depend on the measured size, so wait for layout
            root.post {
                applyBackgrounds()
            }
        }
    }

    /**
     * Layers three vertical gradients with the same corner radius into one bitmap: the base
     * colours, a half-white-to-transparent highlight, and a transparent-to-dark fade.
     */
    private fun createCardBackground(
        width: Int,
        height: Int,
        cornerRadius: Float
    ): Bitmap {

        val gradientBlend = GradientDrawable()
        val cornerRadiusBlendPx = DimenUtils.dpToPx(2f, context).toInt()

        // The alphas truncate to integers: 255 * 0.5 gives 127 and 255 * 0.66 gives 168.
        val gradientBlendColor = ColorUtils.setAlphaComponent(Color.WHITE, (255 * 0.5).toInt())
        val fadeColor = ColorUtils.setAlphaComponent(Color.BLACK, (255 * 0.66).toInt())
        val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)

        val baseGradient = GradientDrawable().apply {
            setSize(width, height)
            setColors(intArrayOf(
                Color.parseColor("#2D2338"),
                Color.parseColor("#271E31")
            ))
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setBounds(0, 0, width, height)
            this.cornerRadius = cornerRadius
        }

        gradientBlend.apply {
            setSize(width, height)
            setColors(intArrayOf(
                gradientBlendColor,
                transparentColor
            ))
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // The top bound of 2 starts the highlight 2 px lower, so the top two rows show only
            // the base and fade layers.
            setBounds(0, 2, width, height)
            this.cornerRadius = cornerRadius
        }

        val fadeGradient = GradientDrawable().apply {
            setSize(width, height)
            setColors(intArrayOf(
                transparentColor,
                fadeColor
            ))
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setBounds(0, 0, width, height)
            this.cornerRadius = cornerRadius
        }

        // Bitmap.createBitmap rejects a zero width or height, which is why this can only run once
        // layout has given the root a size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw order sets the stacking: each later gradient is painted over the earlier ones.
        baseGradient.draw(canvas)
        gradientBlend.draw(canvas)
        fadeGradient.draw(canvas)

        // Hands the 2dp value, converted to pixels, and the card radius to BitmapRounding.round,
        // and returns what it gives back.
        return BitmapRounding.round(bitmap, cornerRadiusBlendPx, cornerRadius)
    }

    /**
     * Renders a single top-to-bottom gradient, from an opaque colour to transparent, at the fade
     * view's size and passes it through the same rounding step.
     */
    private fun createFadeBitmap(
        width: Int,
        height: Int,
        cornerRadius: Float,
        cornerRadiusPx: Int
    ): Bitmap {

        val fadeGradient = GradientDrawable().apply {
            val fadeColor = Color.parseColor("#13091D")
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setColors(intArrayOf(
                fadeColor,
                Color.TRANSPARENT
            ))
            setSize(width, height)
            setBounds(0, 0, width, height)
            this.cornerRadius = cornerRadius
        }

        // toBitmap draws the drawable into a new ARGB_8888 bitmap of exactly width by height.
        val gradientBitmap = fadeGradient.toBitmap(width, height, Bitmap.Config.ARGB_8888)

        return BitmapRounding.round(gradientBitmap, cornerRadiusPx, cornerRadius)
    }

    private fun applyBackgrounds() {

        val width = binding.root.width
        val height = binding.root.height

        // The radius is 10% of the card height, so a 400 px tall card gets 40 px corners.
        val cornerRadiusCard = height * 0.1f
        val cardBg = GradientDrawable().apply {
            setColors(intArrayOf(
                Color.parseColor("#2D2338"),
                Color.parseColor("#271E31")
            ))
            setBounds(0, 0, width, height)
            cornerRadius = cornerRadiusCard
        }

        binding.cardBackground.background = cardBg

        val overlayBitmap = createCardBackground(
            width,
            height,
            cornerRadiusCard
        )

        binding.overlayView.background = overlayBitmap.toDrawable(resources)

        val cornerRadiusFade = binding.fadeView.height * 0.1f
        val cornerRadiusBlendPx = DimenUtils.dpToPx(3f, context).toInt()

        val fadeBitmap = createFadeBitmap(
            binding.fadeView.width,
            binding.fadeView.height,
            cornerRadiusFade,
            cornerRadiusBlendPx
        )

        binding.fadeView.background = fadeBitmap.toDrawable(resources)
        binding.cardView.radius = cornerRadiusFade
    }

    private fun setUpDefaultView(model: ShareCardModel.Default) {
        binding.apply {

            // Raises the description to 36sp from the 28sp that setUpView sets, and shows the name
            // view.
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            tvName.visibility = VISIBLE
            tvDescription.visibility = GONE
            tvGoat.visibility = VISIBLE

            ivImage.setImageResource(DrawableIds.defaultCardImage)
            // tvGoat is made visible only so hideWithFade can fade it out, and the description is
            // cleared before it is faded back in.
            tvGoat.hideWithFade()

            tvName.text = model.title
            tvDescription.text = null
            tvDescription.showWithFade()
        }
    }

    private fun setUpRankView(model: ShareCardModel.Rank) {
        binding.apply {

            // Ranks 1 to 3 get their own images; any other rank, and a null rank, get the default
            // image.
            val rankValue = when (model.rank) {
                1 -> DrawableIds.rankFirstImage
                2 -> DrawableIds.rankSecondImage
                3 -> DrawableIds.rankThirdImage
                else -> DrawableIds.rankDefaultImage
            }

            // The rank title and the formatted rank sit on separate lines, and a null rank shows
            // "-" instead.
            tvDescription.text =
                context.getString(StringIds.rankTitle) + System.getProperty("line.separator") +
                        (model.rank?.let {
                            RankFormatter.format(it)
                        } ?: "-")

            tvName.text = model.name
            tvName.visibility = VISIBLE

            ivImage.setImageResource(rankValue)
        }
    }

    private fun setUpPlayedGames(model: ShareCardModel.PlayedGames) {
        binding.apply {

            // The played count is formatted into the description string; the name view stays
            // hidden from the reset in setUpView.
            val description =
                context.getString(StringIds.playedGamesDescription, model.count)

            tvDescription.text = description
            ivImage.setImageResource(DrawableIds.playedGamesImage)
            tvDescription.showWithFade()
        }
    }

    private fun setUpBetWonView(model: ShareCardModel.BetWon) {
        binding.apply {

            // The win count is formatted the same way as in the played-games case.
            val description =
                context.getString(StringIds.betsWonDescription, model.wins)

            tvDescription.text = description
            ivImage.setImageResource(DrawableIds.betWonImage)
            tvDescription.showWithFade()
        }
    }

    /**
     * The reset block must run before dispatch, because each setter assumes these defaults and
     * overrides only some of them.
     */
    fun setUpView(shareCardModel: ShareCardModel) {

        binding.apply {

            tvName.visibility = GONE
            tvGoat.visibility = GONE
            ivImage.visibility = VISIBLE
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            tvDescription.visibility = VISIBLE
        }

        when (shareCardModel) {

            is ShareCardModel.PlayedGames -> setUpPlayedGames(shareCardModel)

            is ShareCardModel.BetWon -> setUpBetWonView(shareCardModel)

            is ShareCardModel.Default -> setUpDefaultView(shareCardModel)

            is ShareCardModel.Rank -> setUpRankView(shareCardModel)
        }
    }
}
