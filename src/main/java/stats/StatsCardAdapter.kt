/*
 * Shows StatsCard items in two view types: a ProfileShareStatView built in code, and an inflated
 * sport card. DiffUtil matches items by their type() string.
 */
package stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.common.omadaviews.ProfileShareStatView
import com.selmenix.squad.R

/** The cards of the share-stats sheet: the profile card first, then one card per sport. */
class StatsCardAdapter : ListAdapter<StatsCard, StatsCardAdapter.CardHolder>(Diff) {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The view type decides which view onCreateViewHolder builds. The cast in onBindViewHolder
     * relies on Profile items always getting PROFILE views.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is StatsCard.Profile) PROFILE else SPORT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val view = if (viewType == PROFILE) {
            ProfileShareStatView(parent.context, null)
        } else {
            // The view is inflated unattached because RecyclerView adds item views itself.
            LayoutInflater.from(parent.context).inflate(R.layout.stats_sport_card, parent, false)
        }
        // The share sheet's grid accepts every item's params as they are (its checkLayoutParams sizes them), so they must be the grid's own.
        view.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CardHolder(view)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        when (val card = getItem(position)) {
            is StatsCard.Profile -> (holder.itemView as ProfileShareStatView).bindUser(card.user, false)
            is StatsCard.SportStats -> with(holder.itemView) {
                // requireViewById throws if layout stats_sport_card lacks any of these ids.
                ViewCompat.requireViewById<TextView>(this, R.id.tv_sport).text = card.stats.sportType.name
                // stats_bets_won_lost takes won first and then lost, so the argument order must
                // match the string's placeholders.
                ViewCompat.requireViewById<TextView>(this, R.id.tv_bets).text =
                    context.getString(R.string.stats_bets_won_lost, card.stats.betsWon, card.stats.betsLost)
                ViewCompat.requireViewById<TextView>(this, R.id.tv_highest_victory).text =
                    context.getString(R.string.stats_highest_victory, card.stats.highestVictory)
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<StatsCard>() {
        /**
         * Identity is the type() string, "profile" or the lowercased sport name. Two cards of the
         * same sport therefore count as the same item and are compared by data equality.
         */
        override fun areItemsTheSame(oldItem: StatsCard, newItem: StatsCard) = oldItem.type() == newItem.type()
        override fun areContentsTheSame(oldItem: StatsCard, newItem: StatsCard) = oldItem == newItem
    }

    private companion object {
        /**
         * Only these two view types exist; any new StatsCard subtype needs a type here and a
         * branch in onBindViewHolder.
         */
        const val PROFILE = 0
        const val SPORT = 1
    }
}
