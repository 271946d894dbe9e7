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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            textSize = 16f
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = getItem(position).orEmpty()
        holder.name.text = country
        holder.name.setOnClickListener { viewModel.onCountrySelected(country) }
    }

    private object Diff : DiffUtil.ItemCallback<String?>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
