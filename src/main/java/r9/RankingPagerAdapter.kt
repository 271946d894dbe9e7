package r9

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import oa.RankingItem

/** Pages the leaderboard tab's rankings, in order, inside the owning fragment. */
class RankingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var items: List<RankingItem> = emptyList()

    fun setItems(items: List<RankingItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}
