/*
 * Holds the views of the settings name layout. inflate creates the layout, adds it to the parent
 * only on request, and finds the name field, the character count and the update button by id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.selmenix.squad.R

/** View binding of layout/settings_name_fragment: the name field, its character count and the update button. */
class SettingsNameFragmentBinding(
    private val rootView: View,
    val etName: EditText,
    val tvNbCharacters: TextView,
    val btnUpdate: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsNameFragmentBinding {
            // The parent only supplies layout params here; adding the view is left to the next
            // line.
            val root = inflater.inflate(R.layout.settings_name_fragment, parent, false)
            // A null parent means nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if an id is missing, so a layout change fails here at
            // inflate.
            return SettingsNameFragmentBinding(
                root,
                ViewCompat.requireViewById(root, R.id.et_name),
                ViewCompat.requireViewById(root, R.id.tv_nb_characters),
                ViewCompat.requireViewById(root, R.id.btn_update),
            )
        }
    }
}
