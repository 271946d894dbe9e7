package otpbinding

import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout/spinner_layout: the phone-code spinner. */
class SpinnerLayoutBinding(private val rootView: ConstraintLayout, val spinner: Spinner) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
