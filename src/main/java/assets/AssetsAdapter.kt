/*
 * Binds the shop's avatar items to image cells in a grid, loading each thumbnail and sending taps
 * to the ShopViewModel. DiffUtil compares successive lists so that only changed cells rebind.
 */
package assets

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import avatar.model.AvatarItem
import coil.load
import com.selmenix.profile.shop.ShopViewModel

/** The avatar items of the shop's selected category; a tap on one the user lacks buys it. */
class AssetsAdapter(private val viewModel: ShopViewModel) :
    ListAdapter<AvatarItem, AssetsAdapter.AssetHolder>(Diff) {

    class AssetHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetHolder {
        val image = ImageView(parent.context)
        image.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return AssetHolder(image)
    }

    override fun onBindViewHolder(holder: AssetHolder, position: Int) {
        val item = getItem(position)
        // Coil's load fetches the thumbnail into the recycled view and replaces the image that a
        // previous item left there.
        holder.image.load(item.thumbnail)
        // Owned items are dimmed.
        holder.image.alpha = if (item.isPurchase) 0.5f else 1f
        // The listener is set again on every bind, so a recycled cell always acts on its current
        // item. The view model receives the tap for owned items too.
        holder.image.setOnClickListener { viewModel.purchaseAvatar(item) }
    }

    private object Diff : DiffUtil.ItemCallback<AvatarItem>() {
        /**
         * Items match by id and their contents compare with ==, so a change to an item with the
         * same id rebinds its cell in place.
         */
        override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem) = oldItem == newItem
    }
}
