/*
 * Shows or hides the dialog's unlock icon from a Boolean. INVISIBLE keeps the icon's layout space,
 * and a null value throws.
 */
package app.zalnonia

import android.view.View
import databinding.RewardDialogBinding

class UnlockIconVisibilitySetter(private val binding: RewardDialogBinding) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        val isVisible = visible!!
        binding.unlockIcon.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
