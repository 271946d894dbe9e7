/*
 * Shows the asset list that AssetsViewModel publishes as grid tiles loaded through Coil, and
 * passes every tap back to the view model, which turns it into a wear or open state. Diff matches
 * rows by id, so a new list rebinds only the tiles that changed.
 */
package bc

import aa.Asset
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

/** The items of an avatar editor page; items the user lacks are dimmed. */
class AssetsAdapter(private val viewModel: AssetsViewModel) : ListAdapter<Asset, AssetsAdapter.AssetHolder>(Diff) {

    class AssetHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetHolder {
        val image = ImageView(parent.context)
        image.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return AssetHolder(image)
    }

    override fun onBindViewHolder(holder: AssetHolder, position: Int) {
        val asset = getItem(position)
        holder.image.load(asset.url)
        // A recycled holder keeps the last alpha it was given, so this sets both values: full
        // opacity for owned assets and half for the rest.
        holder.image.alpha = if (asset.isOwned) 1f else 0.5f
        holder.image.setOnClickListener { viewModel.onAssetClick(asset) }
    }

    private object Diff : DiffUtil.ItemCallback<Asset>() {
        /**
         * Two assets are the same row when their ids match, and that row is rebound only when the
         * two assets are not equal by ==.
         */
        override fun areItemsTheSame(oldItem: Asset, newItem: Asset) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Asset, newItem: Asset) = oldItem == newItem
    }
}
