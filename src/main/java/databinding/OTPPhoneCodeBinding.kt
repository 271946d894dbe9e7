/*
 * Inflates the code step layout of the OTP flow and binds its label, code input, error and message
 * texts and button, optionally adding the root to a parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/** View binding of layout/otp_phone_code: the code step of the OTP flow. */
class OTPPhoneCodeBinding(
    val root: View,
    val label: TextView,
    val codeInput: EditText,
    val errorText: TextView,
    val messageText: TextView,
    val button: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OTPPhoneCodeBinding {
            val root = inflater.inflate(R.layout.otp_phone_code, parent, false)
            // Adding after inflating keeps the returned root as the layout's own top view; with a
            // null parent the add is skipped even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Each lookup throws IllegalArgumentException on an absent id, and its class must
            // match the constructor parameter.
            return OTPPhoneCodeBinding(
                root,
                ViewCompat.requireViewById(root, R.id.label),
                ViewCompat.requireViewById(root, R.id.code_input),
                ViewCompat.requireViewById(root, R.id.error_text),
                ViewCompat.requireViewById(root, R.id.message_text),
                ViewCompat.requireViewById(root, R.id.button),
            )
        }
    }
}
