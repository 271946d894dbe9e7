/*
 * Shows one sponsor as a progress bar with a label, plus either a gems view or an avatar image.
 * The layout is inflated into the view itself on construction. setUpView stores the sponsor for
 * the click callback and passes its model to setUpProgressView. setUpProgressView first hides both
 * optional views, then lets each non-null model field reveal one.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ba.Sponsor
import coil.load
import databinding.SponsorViewBinding
import resources.ColorIds
import resources.StringIds
import sponsors.Sponsors.SponsorModel

class SponsorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: SponsorViewBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SponsorViewBinding.inflate(inflater, this)
    }

    private var sponsor: Sponsor? = null

    fun setUpView(sponsor: Sponsor) {
        this.sponsor = sponsor
        setUpProgressView(sponsor.model)
    }

    /** A tap hands on the sponsor last set up. */
    fun setOnClick(onClick: (Sponsor) -> Unit) {
        setOnClickListener { sponsor?.let(onClick) }
    }

    fun setUpProgressView(model: SponsorModel) {
        binding?.run {
            progressBar.setBackgroundProgressColor((ColorIds.progressBackground))
            // Progress arrives as a percentage and is scaled to a fraction, so 75 becomes 0.75f; a
            // null progress shows an empty bar.
            progressBar.progress = (model.progress?.div(100.0f)) ?: 0f

            ivAvatar.visibility = GONE
            gemsView.visibility = GONE
            model.gems?.let {
                gemsView.visibility = VISIBLE
                gemsView.setNbGems(it)
            }

            model.boost?.let {
                gemsView.visibility = VISIBLE
                gemsView.setBoostUi(it)
            }

            // The checks run in order and later ones win. An avatar hides the gems view that gems
            // or boost showed, but a card shows it again next to the avatar.
            model.avatarUrl?.let {
                gemsView.visibility = GONE
                ivAvatar.visibility = VISIBLE
                ivAvatar.load(it) {

                }
            }

            model.card?.let {
                gemsView.visibility = VISIBLE
                gemsView.setCardUi(it)
            }

            // Only a count of exactly 1 picks the singular string. A null or any other count uses
            // the plural string, with a null count formatted as 0 and a null label as empty.
            val sponsorName = if ((model.count)?.equals(1) == true) {
                (model.label ?: "") + progressBar.context.getString(StringIds.sponsorCountOne, model.count ?: 0)
            } else {
                (model.label ?: "") + progressBar.context.getString(StringIds.sponsorCountOther, model.count ?: 0)
            }

            tvLabel.text = sponsorName
        }
    }
}
