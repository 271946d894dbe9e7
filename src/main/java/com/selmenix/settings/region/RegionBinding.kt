/*
 * Inflates the region layout and looks up the title, the selected-region flag and the country list
 * by id once, at inflate time; a missing id fails there with IllegalArgumentException.
 */
package com.selmenix.settings.region

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selmenix.squad.R

/** View binding of layout/region: the back title, the flag of the user's region and the list of the other regions. */
class RegionBinding(
    private val rootView: View,
    val tvTitleLeague: TextView,
    val ivSelectedRegion: ImageView,
    val rvCountries: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegionBinding {
            // Inflating with attach set to false returns the layout's own root rather than the
            // parent, so the id lookups and getRoot() work on the layout, while a non-null parent
            // still supplies layout params. When attachToParent is true but parent is null,
            // nothing is added.
            val root = inflater.inflate(R.layout.region, parent, false)
            if (attachToParent) parent?.addView(root)
            return RegionBinding(
                root,
                ViewCompat.requireViewById(root, R.id.tv_title_league),
                ViewCompat.requireViewById(root, R.id.iv_selected_region),
                ViewCompat.requireViewById(root, R.id.rv_countries)
            )
        }
    }
}
