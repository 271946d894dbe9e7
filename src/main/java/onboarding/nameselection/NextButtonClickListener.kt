/*
 * Checks the typed name when the update card is tapped: it shakes the card for names of two
 * characters or fewer, and otherwise stores the name in stepsManager and logs it as an onboarding
 * step.
 */
package onboarding.nameselection

import android.view.View
import app.binding.NameSelectionBinding
import app.logging.Analytics
import app.ui4.playShake
import com.selmenix.onboarding.name.NameSelectionViewModel

class NextButtonClickListener(
    private val binding: NameSelectionBinding,
    private val viewModel: NameSelectionViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // E.g. "Al" (2 characters) shakes and returns, while "Ali" (3) passes; an empty or null
        // field is caught by the first check.
        if (binding.etName.text.isNullOrEmpty()
            || binding.etName.text.length <= 2
        ) {
            binding.btnUpdate.playShake()
            return
        }

        // upsert to store
        val name = binding.etName.text.toString()
        viewModel.stepsManager.userName = name

        // save to Analytics
        Analytics.Tracker.logEvent(
            "onboarding_step",
            mapOf(
                "step name" to "name",
                "step value" to name
            )
        )
    }
}
