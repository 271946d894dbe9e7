package r9

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages the profile's tab fragments, in order, inside the profile fragment. */
class ProfilePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var items: List<Fragment> = emptyList()

    fun setItems(items: List<Fragment>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}
