/*
 * Inflates the referral code layout, whose top view must be a ScrollView, and binds its
 * EnterCodeView, message text, progress view and the add and skip controls. It implements
 * ViewBinding, so getRoot returns the same ScrollView that scrollView exposes, and
 * referralCodeInput is a second name for etCode.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.selmenix.common.customviews.EnterCodeView
import com.selmenix.squad.R

/** View binding of layout/referral_code: the referral code step of the onboarding. */
class ReferralCodeBinding(
    private val rootView: ScrollView,
    val scrollView: ScrollView,
    val etCode: EnterCodeView,
    val tvMessage: TextView,
    val progressView: ProgressBar,
    val btnAddReferral: Button,
    val btnSkip: TextView,
    val tvSkip: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Reads through to etCode on every access, so it always yields the same view.
     */
    val referralCodeInput: EnterCodeView
        get() = etCode

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReferralCodeBinding {
            // The cast throws ClassCastException if the layout's top view is not a ScrollView.
            val root = inflater.inflate(R.layout.referral_code, parent, false) as ScrollView
            if (attachToParent) parent?.addView(root)
            return ReferralCodeBinding(
                root,
                root,
                ViewCompat.requireViewById(root, R.id.et_code),
                ViewCompat.requireViewById(root, R.id.tv_message),
                ViewCompat.requireViewById(root, R.id.progress_view),
                ViewCompat.requireViewById(root, R.id.btn_add_referral),
                ViewCompat.requireViewById(root, R.id.btn_skip),
                ViewCompat.requireViewById(root, R.id.tv_skip),
            )
        }
    }
}
