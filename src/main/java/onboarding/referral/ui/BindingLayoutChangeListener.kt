/*
 * On every layout change of the observed view, it posts a ScrollToBottomRunnable to the scroll
 * view, so the scroll runs later rather than inside the layout callback.
 */
package onboarding.referral.ui

import android.view.View
import databinding.ReferralCodeBinding

class BindingLayoutChangeListener(val binding: ReferralCodeBinding) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        binding.scrollView.post(ScrollToBottomRunnable(binding))
    }
}
