package r9

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages the given fragments, in order, inside the owning fragment. */
class GamesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var items: List<Fragment> = emptyList()

    fun setItems(items: List<Fragment>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}
