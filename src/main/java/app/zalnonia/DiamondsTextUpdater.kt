/*
 * Callback that writes a user's diamond count into the dialog's diamonds label.
 */
package app.zalnonia

import app.competition.models.UserModel
import databinding.RewardDialogBinding

class DiamondsTextUpdater(private val binding: RewardDialogBinding) : Function1<UserModel, Unit> {
    override fun invoke(user: UserModel) {
        val diamonds = user.diamonds
        binding.tvDiamonds.text = diamonds.toString()
    }
}
