/*
 * Shows squads as single text rows built by nameRow and sends the tapped squad's publicId to the
 * squad view model. Diff matches rows by publicId and rebinds a row when its model is no longer
 * equal.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.SquadViewModel
import squad3.SquadModel

/** One row a squad, with its name; a tap opens the squad through the view model. */
class SquadAdapter(private val viewModel: SquadViewModel) :
    ListAdapter<SquadModel, SquadAdapter.ViewHolder>(Diff) {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(nameRow(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val squad = getItem(position)
        holder.name.text = squad.name
        /**
         * The listener captures the squad bound at this position, so a recycled row reports the
         * squad it was last bound to.
         */
        holder.name.setOnClickListener { viewModel.onSquadClicked(squad.publicId) }
    }

    private object Diff : DiffUtil.ItemCallback<SquadModel>() {
        override fun areItemsTheSame(oldItem: SquadModel, newItem: SquadModel) = oldItem.publicId == newItem.publicId
        override fun areContentsTheSame(oldItem: SquadModel, newItem: SquadModel) = oldItem == newItem
    }
}
