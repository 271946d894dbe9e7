/*
 * Tells DiffUtil how to compare Country entries when the list changes.
 */
package app.settings.region

import androidx.recyclerview.widget.DiffUtil
import app.locale.Country

class RegionDiffCallback : DiffUtil.ItemCallback<Country>() {

    override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
        // Items match only when they are the same instance.
        return oldItem === newItem
    }

    /**
     * Contents match on name alone.
     */
    override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean =
        oldItem.name == newItem.name
}
