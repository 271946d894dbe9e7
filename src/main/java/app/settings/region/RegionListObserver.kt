/*
 * Passes each new country list from LiveData to the region list's adapter.
 */
package app.settings.region

import androidx.lifecycle.Observer
import app.locale.Country
import com.selmenix.settings.region.RegionBinding

class RegionListObserver(private val binding: RegionBinding) : Observer<List<Country>?> {

    override fun onChanged(value: List<Country>?) {
        (binding.rvCountries.adapter as? RegionAdapter)?.submitList(value)
    }
}
