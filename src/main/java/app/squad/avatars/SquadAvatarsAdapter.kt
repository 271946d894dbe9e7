/*
 * Shows a list of avatar items in two view types: avatar cells, and an end cell showing "+" and a
 * count. ItemDiffCallback drives list updates. onCreateViewHolder maps type 0 to an avatar holder
 * that carries the click contract, and every other type to an end cell. Avatar binding is deferred
 * to an AvatarSetupTask posted to the cell's view.
 */
package app.squad.avatars

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selmenix.squad.R

import databinding.EndCellBinding
import databinding.SquadAvatarBinding

import squad.AvatarItem

import app.ui4.buildShapeDrawableDefaults

class SquadAvatarsAdapter(val contract: (() -> Unit)? = null) :
    ListAdapter<AvatarItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * These codes must match onCreateViewHolder, where any code other than 0 builds an end cell.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is AvatarItem.Avatar -> 0
            is AvatarItem.EndCell -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AvatarViewHolder -> {
                (getItem(position) as? AvatarItem.Avatar)?.let { model ->
                    val elevation = itemCount - position
                    // Setup is posted rather than run inline, so it runs later on the UI thread
                    // with the elevation and model captured here.
                    holder.binding.root.post(
                        AvatarSetupTask(holder.binding, elevation, model, holder)
                    )
                }
            }

            is EndCellViewHolder -> {
                (getItem(position) as? AvatarItem.EndCell)?.let { model ->
                    with(holder.binding) {
                        // For nbMoreAvatar 3 the label reads +3.
                        tvRestMembers.text = "+${model.nbMoreAvatar}"
                        with(ivAvatar) {
                            setImageDrawable(
                                buildShapeDrawableDefaults(
                                    strokeWidth = 0.3F,
                                    strokeColor = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.strokeColor)),
                                )
                            )
                            // Uses the same 10 stroke width and white color that AvatarSetupTask
                            // gives avatar cells.
                            strokeWidth = 10F
                            strokeColor = root.context.getColor(R.color.white).let {
                                ColorStateList.valueOf(it)
                            }
                            shapeAppearanceModel = shapeAppearanceModel.toBuilder().build()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each avatar holder gets the adapter's contract, so every avatar click invokes the
            // same callback.
            0 -> AvatarViewHolder(
                SquadAvatarBinding.inflate(inflater, parent, false),
                contract
            )

            else -> EndCellViewHolder(
                EndCellBinding.inflate(inflater, parent, false)
            )
        }
    }

    data class EndCellViewHolder(val binding: EndCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    data class AvatarViewHolder(
        val binding: SquadAvatarBinding,
        val contract: (() -> Unit)?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        override fun toString(): String = "ViewHolder(binding=$binding, contract=$contract)"
    }
}
