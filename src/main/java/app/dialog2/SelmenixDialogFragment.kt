/*
 * Shows a popup with an optional title, a message, and optional OK and Cancel buttons, each hidden
 * when its text is null. onCreateView inflates selmenix_dialog, styles the buttons, and wires OK
 * to DialogButtonClickListener type 0 and Cancel to CancelClickListener. Both listeners dismiss
 * the dialog before calling the matching callback, so a null callback just closes it. Texts and
 * callbacks live only in constructor fields, so a restored instance dismisses itself in onCreate.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.content.res.ColorStateList
import app.ui4.applyShapeBackground
import androidx.core.content.ContextCompat
import com.selmenix.squad.R

class SelmenixDialogFragment(
    val title: String? = null,
    val message: String = "",
    val okText: String? = null,
    val onOkClick: (() -> Unit)? = null,
    val cancelText: String? = null,
    val onCancelClick: (() -> Unit)? = null,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Texts and callbacks are not saved, so a dialog that the framework restores closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Each lookup throws NullPointerException naming the missing ID, so a layout without
     * btn_cancel, btn_ok, tv_message or tv_title fails when the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        val view: View = layoutInflater.inflate(R.layout.selmenix_dialog, container, false)
        val btnCancel: TextView = view.findViewById<TextView>(R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val btnOk: TextView = view.findViewById<TextView>(R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_ok))
        val textMessage: TextView = view.findViewById<TextView>(R.id.tv_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_message))
        // The title ID comes from the com.selmenix.social R class, not this module's.
        val tvTitle: TextView = view.findViewById<TextView>(com.selmenix.social.R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.selmenix.social.R.id.tv_title))

        // Clears the dialog window's background so only the inflated layout's own drawing is
        // visible; this is skipped when no dialog exists.
        dialog?.run {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // OK gets a filled selmenixPurple shape with cornerRadiusFactor 0.5f; Cancel gets a
        // transparent fill, a 1f purpleStrokeColor outline and a fixed 16f radius.
        btnOk.applyShapeBackground(fillColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.selmenixPurple)), cornerRadiusFactor = 0.5f)
        btnCancel.applyShapeBackground(
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), android.R.color.transparent)),
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purpleStrokeColor)),
            strokeWidth = 1f, cornerRadius = 16f)

        // Example: title = null, okText = "OK" and cancelText = null show only the message and an
        // OK button, and the hidden views also have their text reset.
        title?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } ?: run { tvTitle.visibility = View.GONE; tvTitle.text = "" }
        textMessage.text = message

        okText?.let {
            btnOk.visibility = View.VISIBLE
            btnOk.text = okText
        } ?: run { btnOk.visibility = View.GONE; btnOk.text = "" }

        cancelText?.let {
            btnCancel.visibility = View.VISIBLE
            btnCancel.text = cancelText
        } ?: run { btnCancel.visibility = View.GONE; btnCancel.text = null }

        btnOk.setOnClickListener(DialogButtonClickListener(dialogFragment = this, type = 0))
        btnCancel.setOnClickListener(CancelClickListener(dialogFragment = this))

        return view
    }
}
