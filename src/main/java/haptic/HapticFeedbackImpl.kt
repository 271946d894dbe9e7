/*
 * Forwards only haptic types 0 and 9 to the view; any other type does nothing.
 */
package haptic

import android.view.View

class HapticFeedbackImpl(val view: View) : HapticFeedback {
  override fun performHaptic(type: Int) {
    if (type == 0) {
      view.performHapticFeedback(0)
    } else if (type == 9) {
      view.performHapticFeedback(9)
    }
  }
}
