/*
 * Inflates layout/name_selection and looks up its name field, counter and update button by id,
 * failing at once if any of them is missing. The view is always inflated detached, and it is added
 * to the parent by hand only when attachToParent is set.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/name_selection: the name field, its length counter and the next button.
 */
class NameSelectionBinding(val root: View, val etName: EditText, val tvCounter: TextView, val btnUpdate: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NameSelectionBinding {
            val root = inflater.inflate(R.layout.name_selection, parent, false)
            // A null parent with attachToParent true adds the root nowhere, and no error is
            // raised.
            if (attachToParent) {
                parent?.addView(root)
            }
            return NameSelectionBinding(
                root,
                ViewCompat.requireViewById<EditText>(root, R.id.et_name),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_counter),
                ViewCompat.requireViewById<Button>(root, R.id.btn_update)
            )
        }
    }
}
