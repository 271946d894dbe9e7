package onboarding.referral.ui

import databinding.ReferralCodeBinding

class ScrollToBottomRunnable(val binding: ReferralCodeBinding) : Runnable {
    override fun run() {
        // Uses the content's height as the target y. x stays at 0.
        binding.scrollView.scrollTo(0,binding.scrollView.getChildAt(0).height)
    }
}
