/*
 * Shows paged squad members in a RecyclerView, binding each row to a cell that reports taps back
 * through SquadMembersSettingsContract. Each bind sets the avatar, name, status badge, join age,
 * role labels and outlined end area, and assigns every listener again. Because of that, a recycled
 * row keeps nothing from the member it showed before.
 */
package com.selmenix.squad.settings.members

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadMembersSettingsCellBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import app.squad.SquadMember
import badge.badgeRes
import app.ui4.applyShapeBackground
import extensions.hide

class SquadMembersSettingsAdapter(
    private val contract: SquadMembersSettingsContract
) : PagingDataAdapter<SquadMember, RecyclerView.ViewHolder>(SquadMembersDiffUtils()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items, which PagingDataAdapter returns for placeholders, are left unbound.
        getItem(position)?.let { squadMember ->
            when (holder) {
                is SquadMembersSettingsAdapter.ViewHolder -> {
                    holder.bindTo(squadMember, contract)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SquadMembersSettingsCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    data class ViewHolder(val binding: SquadMembersSettingsCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(
            model: SquadMember,
            contract: SquadMembersSettingsContract
        ) {

            binding.ivAvatar.load(model.avatarUrl)

            binding.tvName.text = model.memberName
            // A status with no badge resource hides the icon, so a recycled row drops the previous
            // member's badge.
            model.status?.badgeRes()?.let {
                binding.ivUserStatus.isVisible = true
                binding.ivUserStatus.setImageResource(it)
            } ?: run {
                binding.ivUserStatus.hide()
            }

            binding.tvCreatedDate.isVisible = model.createdDate != null
            model.createdDate?.let { date ->
                if (date.until(LocalDate.now(), ChronoUnit.MONTHS) == 0L) {
                    val days = date.until(LocalDate.now(), ChronoUnit.DAYS).toInt()
                    binding.tvCreatedDate.text = binding.root.context.resources.getQuantityString(
                        R.plurals.squad_members_date_days,
                        days,
                        days
                    )
                } else {
                    val months = date.until(LocalDate.now(), ChronoUnit.MONTHS).toInt()
                    binding.tvCreatedDate.text = binding.root.context.resources.getQuantityString(
                        R.plurals.squad_members_date_months,
                        months,
                        months
                    )
                }
            }

            // Pending invitations never show Remove, even if canRemove is set; their Invited label
            // cancels the invitation when tapped instead.
            binding.tvRemove.isVisible = model.canRemove && !model.isPending

            binding.tvInvited.isVisible = model.isPending

            binding.tvRemove.setOnClickListener {
                // canRemove is checked again here, so a tap reaches the contract only for members
                // that can be removed.
                if (model.canRemove) {
                    contract.onFireSquadMember(model.memberId)
                }
            }

            binding.tvAdmin.isVisible = model.isAdmin

            binding.tvInvited.setOnClickListener {
                contract.onCancelSquadInvitation(
                    model.memberId
                )
            }

            binding.ivUserDivision.load(model.divisionLogos)

            val color = if (model.isPending) {
                Color.parseColor("#F3EBFC")
            } else {
                Color.parseColor("#E7DFE5")
            }

            // Rows with any role or action label get an outlined end area whose stroke color
            // depends on pending state; other rows have the background cleared so recycling leaves
            // no outline.
            if(model.isPending || model.isAdmin || model.canRemove){
                binding.endView.applyShapeBackground(
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, android.R.color.transparent)),
                    ColorStateList.valueOf(color),
                    1.0f,
                    null,
                    0.35f,
                )
            } else {
                binding.endView.background = null
            }

            // The badge is cleared first so that only the goat's row shows the badge after
            // recycling.
            binding.ivBadge.setImageDrawable(null)

            if (model.isTheGoat) {
                binding.ivBadge.setImageResource(R.drawable.ic_goat_badge)
            }

            binding.root.setOnClickListener {
                contract.onClickSquadMember(model.memberId)
            }
        }
    }
}
