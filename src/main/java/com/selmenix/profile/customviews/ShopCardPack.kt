/*
 * Clickable shop card that shows one ShopPack's image and price and passes that pack to a callback
 * the caller supplies. setUpPack stores the pack and fills the image and price.
 * setOnPackClickListener wires the root click, which reads whatever pack is stored at the moment
 * of the click.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmenix.profile.shop.ShopItem.ShopPack
import ib.ShopCardPackBinding
import j9.ImageLoader

class ShopCardPack(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: ShopCardPackBinding? = null
    private var model: ShopPack? = null

    init{
        binding = ShopCardPackBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.price?.setTextSize(12f)
    }

    fun setOnPackClickListener(function: (pack: ShopPack) -> Unit) {
        binding?.root?.setOnClickListener { notifyPackClicked(function) }
    }

    /**
     * Does nothing until setUpPack has stored a model, so a click on an unbound card never reaches
     * the callback.
     */
    private fun notifyPackClicked(function: (pack: ShopPack) -> Unit) {
        model?.let (function)
    }

    fun setCardResIs(id: Int) {
        binding?.ivPack?.setImageResource(id)
    }

    fun setUpPack(model: ShopPack) {
        binding?.let { binding ->
            this.model = model
            ImageLoader.load(binding.ivPack, model.imageUrl)
            binding.price.setPrice(model.price)
        }
    }


}
