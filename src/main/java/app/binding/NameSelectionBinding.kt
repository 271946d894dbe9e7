package app.binding

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * View binding of layout/user_name_selection_frag, as the name step builds it: the next button, the name field and
 * its length counter.
 */
class NameSelectionBinding(
    private val rootView: ConstraintLayout,
    val btnUpdate: MaterialCardView,
    val etName: EditText,
    val tvNbCharacters: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
