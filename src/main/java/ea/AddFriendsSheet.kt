package ea

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmenix.squad.R

/** The bottom sheet of the friends tab that tells how to add friends. */
class AddFriendsSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 48, 0, 48)
            setText(R.string.friends_add_sheet_message)
        }
}
