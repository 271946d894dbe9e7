/*
 * Fades the binding's label to full opacity over 200 ms and makes the button enabled and fully
 * opaque.
 */
package app.ui4

import databinding.OTPPhoneCodeBinding

class AlphaFadeRunnable(target: OTPPhoneCodeBinding) : Runnable {
  val target: Any = target
  override fun run() {
    val binding = target as OTPPhoneCodeBinding
    binding.label.animate().alpha(1f).setDuration(200)
    binding.button.isEnabled = true
    binding.button.alpha = 1f
  }
}
