package com.selmenix.squad.activity

import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate as f_2
import com.selmenix.squad.databinding.SquadActivityDateSectionItemBinding

/**
 * Renders a date header label from an f_2 value.
 */
internal data class DateSectionViewHolder(
    val binding: SquadActivityDateSectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(date: f_2) = with(binding) {
        // Compared by equality. A value equal to f_2.now() or f_2.now().minusDays(1L) gets a fixed label. Any
        // other value shows its toString().
        tvDate.text = when (date) {
            f_2.now() -> "Today"
            f_2.now().minusDays(1L) -> "Yesterday"
            else -> date.toString()
        }
    }
}
