package kb

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.graphql2.UserCard
import coil.load
import jb.ProfileViewModel

/** The user's new cards in a row; a tap opens the share sheet on the card. */
class ShareCardsAdapter(private val viewModel: ProfileViewModel) :
    ListAdapter<UserCard, ShareCardsAdapter.CardHolder>(Diff) {

    class CardHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val image = ImageView(parent.context)
        // The profile's grid accepts every item's params as they are (its checkLayoutParams sizes them), so they must be the grid's own.
        image.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return CardHolder(image)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.image.load(getItem(position).assetUrl)
        holder.image.setOnClickListener { viewModel.onCardClick(holder.bindingAdapterPosition) }
    }

    private object Diff : DiffUtil.ItemCallback<UserCard>() {
        override fun areItemsTheSame(oldItem: UserCard, newItem: UserCard) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UserCard, newItem: UserCard) = oldItem == newItem
    }
}
