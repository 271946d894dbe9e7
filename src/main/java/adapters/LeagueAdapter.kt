/*
 * Shows a list of country names as single text rows and passes a tap on a row to the country view
 * model. ListAdapter diffs each submitted list with Diff, so only rows whose string changed are
 * rebound.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import selection.CountryViewModel

/** One row a country (league region), with its name; a tap selects it through the view model. */
class LeagueAdapter(private val viewModel: CountryViewModel) :
    ListAdapter<String?, LeagueAdapter.ViewHolder>(Diff) {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(nameRow(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null entry shows as an empty row, and a tap on that row selects the empty string.
         */
        val country = getItem(position).orEmpty()
        holder.name.text = country
        holder.name.setOnClickListener { viewModel.onCountrySelected(country) }
    }

    private object Diff : DiffUtil.ItemCallback<String?>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
