/*
 * Wraps an already inflated country item view and looks up its flag image and name text by id.
 * bind inflates nothing, so the view passed must contain both ids; requireViewById throws
 * IllegalArgumentException for any id it cannot find.
 */
package com.selmenix.settings.region

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.selmenix.squad.R

/** View binding of layout/country_item: a region's flag and name. */
class CountryItemBinding(
    private val rootView: View,
    val ivCountry: ImageView,
    val tvCountry: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): CountryItemBinding = CountryItemBinding(
            view,
            ViewCompat.requireViewById(view, R.id.iv_country),
            ViewCompat.requireViewById(view, R.id.tv_country)
        )
    }
}
