/*
 * Shows CardItem rows as plain TextViews built in code, with no layout file. getItemViewType
 * splits headers from cards so that onCreateViewHolder can size the text for each kind, and
 * onBindViewHolder then sets the text, the fading and the click handler. The Diff callback lets
 * ListAdapter match a card across submitted lists by its card id, and any other row by equality.
 */
package gb

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The all cards list: a header per category, then its cards by team name, locked ones faded; a tap on a card goes to the view model. */
class CardsAdapter(private val viewModel: AllCardsViewModel) : ListAdapter<CardItem, CardsAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * 0 marks a category header and 1 a card; onCreateViewHolder reads the same numbers to pick
     * the text size.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is CardItem.Category) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16 dp converted to pixels: at density 2.0 this gives 32 px at the sides and 16 px at top
        // and bottom.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding / 2, padding, padding / 2)
        text.textSize = if (viewType == 0) 18f else 15f
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is CardItem.Category -> {
                holder.text.text = "${item.title}  ${item.count}"
                // Holders are reused, so a header row must drop any click listener that a card row
                // set on the same view before.
                holder.text.setOnClickListener(null)
            }
            is CardItem.Card -> {
                holder.text.text = item.card.team.name.orEmpty()
                // A card the user does not own is drawn at 40 % opacity.
                holder.text.alpha = if (item.owned) 1f else 0.4f
                holder.text.setOnClickListener { viewModel.onCardClick(item) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<CardItem>() {
        /**
         * Two card rows count as the same row when their card ids match, even if owned changed;
         * areContentsTheSame then sees the difference, and the row is rebound rather than moved.
         */
        override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem) =
            if (oldItem is CardItem.Card && newItem is CardItem.Card) oldItem.card.id == newItem.card.id else oldItem == newItem
        override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem == newItem
    }
}
