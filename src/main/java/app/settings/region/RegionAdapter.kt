/*
 * Shows countries in a RecyclerView. Each row is inflated from country_item and filled with the
 * country's flag and localized name. Tapping a row reports that country to the view model. New
 * lists are diffed with RegionDiffCallback.
 */
package app.settings.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.settings.league.SettingRegionViewModel
import com.selmenix.squad.R
import com.selmenix.settings.region.CountryItemBinding
import app.listener.ResultListener
import app.locale.Country

class RegionAdapter(contract: SettingRegionViewModel) :
    ListAdapter<Country, RecyclerView.ViewHolder>(RegionDiffCallback()) {

    /**
     * The view model is kept only through its ResultListener role, so clicks can reach nothing but
     * onResult.
     */
    val contract: ResultListener = contract

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only this adapter's own ViewHolder is bound; any other holder is left untouched.
        if (holder is ViewHolder) {
            val country = getItem(position)
            with(holder.binding) {
                ivCountry.setImageResource(country.flagResId())
                tvCountry.text = root.context.getString(country.nameResId())
                // Each bind sets a new listener for the country at this position, replacing the
                // one left on a recycled row.
                root.setOnClickListener(RegionClickListener(contract, country))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.country_item, parent, false)
        return ViewHolder(CountryItemBinding.bind(view))
    }

    data class ViewHolder(val binding: CountryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
