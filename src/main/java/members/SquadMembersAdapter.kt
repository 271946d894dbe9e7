/*
 * Shows a squad's members in a list adapter, one inflated cell per member with the name and an
 * avatar loaded by Coil. Updates go through DiffUtil with SameMember, which compares whole
 * members.
 */
package members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selmenix.squad.R
import common.SquadMembers.SquadMember

/** The member grid of a squad: one cell a member, with the avatar and the name. */
class SquadMembersAdapter : ListAdapter<SquadMember, SquadMembersAdapter.ViewHolder>(SameMember) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws at creation when the cell layout lacks the view, rather than failing later during
         * binding.
         */
        val avatar: ImageView = ViewCompat.requireViewById(view, R.id.iv_member_avatar)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_member_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_squad_member, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = getItem(position)
        holder.name.text = member.name
        // The default avatar shows while loading and stays when loading fails.
        holder.avatar.load(member.avatarUrl) {
            placeholder(R.drawable.avatar_body_default)
            error(R.drawable.avatar_body_default)
        }
    }

    private object SameMember : DiffUtil.ItemCallback<SquadMember>() {
        /**
         * Whole-value equality means any changed field counts as a different item, so DiffUtil
         * removes and inserts it instead of rebinding it in place.
         */
        override fun areItemsTheSame(oldItem: SquadMember, newItem: SquadMember): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: SquadMember, newItem: SquadMember): Boolean = oldItem == newItem
    }
}
