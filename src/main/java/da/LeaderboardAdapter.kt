package da

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ba.LeaderboardFriend

/** The rows of a friends leaderboard; a click on a row goes to the listener with the user's id. */
class LeaderboardAdapter(private val listener: SquadActionListener) :
    PagingDataAdapter<LeaderboardFriend, LeaderboardAdapter.RowHolder>(Diff) {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position) as? LeaderboardFriend.FriendRow ?: return
        holder.text.text = "${row.rank}. ${row.name}  ${row.coins}"
        holder.text.setOnClickListener { listener.onclickFriend(row.publicId) }
    }

    private object Diff : DiffUtil.ItemCallback<LeaderboardFriend>() {
        override fun areItemsTheSame(oldItem: LeaderboardFriend, newItem: LeaderboardFriend) = oldItem.publicId == newItem.publicId
        override fun areContentsTheSame(oldItem: LeaderboardFriend, newItem: LeaderboardFriend) = oldItem == newItem
    }
}
