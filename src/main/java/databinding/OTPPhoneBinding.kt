/*
 * Inflates the phone step layout of the OTP flow and binds its nine child views. These are a main
 * layout, title, subtitle and country code texts, a PhoneSpinnerView, the phone EditText, validate
 * and quit buttons and a progress bar.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.otp.customviews.PhoneSpinnerView
import com.selmenix.squad.R

/** View binding of layout/otp_phone: the phone step of the OTP flow. */
class OTPPhoneBinding(
    val root: View,
    val mainLayout: View,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val tvCountryCode: TextView,
    val spinnerView: PhoneSpinnerView,
    val etPhone: EditText,
    val btnValidate: Button,
    val ibQuit: ImageButton,
    val progress: ProgressBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OTPPhoneBinding {
            // attachToRoot false keeps root as the layout's top view; the parent, if any, only
            // supplies LayoutParams.
            val root = inflater.inflate(R.layout.otp_phone, parent, false)
            if (attachToParent) parent?.addView(root)
            // Every id must resolve under root, which includes root itself; the first absent one
            // throws IllegalArgumentException and no binding is returned.
            return OTPPhoneBinding(
                root,
                ViewCompat.requireViewById(root, R.id.main_layout),
                ViewCompat.requireViewById(root, R.id.tv_title),
                ViewCompat.requireViewById(root, R.id.tv_subtitle),
                ViewCompat.requireViewById(root, R.id.tv_country_code),
                ViewCompat.requireViewById(root, R.id.spinner_view),
                ViewCompat.requireViewById(root, R.id.et_phone),
                ViewCompat.requireViewById(root, R.id.btn_validate),
                ViewCompat.requireViewById(root, R.id.ib_quit),
                ViewCompat.requireViewById(root, R.id.progress),
            )
        }
    }
}
