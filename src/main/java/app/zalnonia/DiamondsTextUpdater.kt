package app.zalnonia

import app.competition.models.UserModel
import databinding.RewardDialogBinding

class DiamondsTextUpdater(private val binding: RewardDialogBinding) : Function1<UserModel, Unit> {
    override fun invoke(p1: UserModel) {
        val diamonds = p1.diamonds
        // UnlockAnimationRunnable parses this text back with toInt(), so it must stay a plain
        // number.
        binding.tvDiamonds.text = diamonds.toString()
    }
}
