package com.selmenix.squad.activity

import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate
import com.selmenix.squad.databinding.SquadActivityDateSectionItemBinding

/**
 * Renders a date header label from a LocalDate value.
 */
internal data class DateSectionViewHolder(
    val binding: SquadActivityDateSectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(date: LocalDate) = with(binding) {
        // Compared by equality. A value equal to LocalDate.now() or LocalDate.now().minusDays(1L) gets a fixed label. Any
        // other value shows its toString().
        tvDate.text = when (date) {
            LocalDate.now() -> "Today"
            LocalDate.now().minusDays(1L) -> "Yesterday"
            else -> date.toString()
        }
    }
}
