/*
 * Inflates the editor page layout and fetches its single list view by id.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R

/** View binding of layout/fragment_assets_list: the grid of one avatar editor page. */
class FragmentAssetsListBinding(
    val root: View,
    val recyclerView: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAssetsListBinding {
            val root = inflater.inflate(R.layout.fragment_assets_list, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws IllegalArgumentException when the layout lacks recycler_view,
            // so a renamed id fails here at inflate time rather than on first use.
            return FragmentAssetsListBinding(root, ViewCompat.requireViewById(root, R.id.recycler_view))
        }
    }
}
