/*
 * A locked-card layout: the constructor inflates it, gives the inner card an image padding of 3
 * and styles the go button once. setUpCardView only binds a CardModel to that card.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.CardLockedBinding
import cards.CardModel
import resources.ColorIds
import j9.applyButtonStyle

class CardLockedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: CardLockedBinding

    init {

        binding = CardLockedBinding.inflate(LayoutInflater.from(context), this, true)
        binding.card.setImagePadding(3)
        binding.btnGo.applyButtonStyle(backgroundColor = ContextCompat.getColorStateList(context, ColorIds.goButton), borderColor = null, borderWidth = 0F, cornerRadius = 0.2F)
    }

    fun setUpCardView(
        cardModel : CardModel,
    ) {

        binding.card.bindCard(cardModel)
    }
}
