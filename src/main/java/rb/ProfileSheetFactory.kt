package rb

import aa.FeatureSource
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ba.LeaderboardFriend
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.DialogCallback

/** Builds the profile sheet of a user shown in a list, for the screen it is opened from. */
object ProfileSheetFactory {
    fun create(user: LeaderboardFriend.FriendRow, source: FeatureSource): ProfileSheet =
        ProfileSheet().apply {
            arguments = Bundle().apply {
                putString(ProfileSheet.ARG_NAME, user.name)
                putLong(ProfileSheet.ARG_COINS, user.coins)
                putString(ProfileSheet.ARG_SOURCE, source.name)
            }
        }
}

/** A user's profile in a bottom sheet: the name and coins; the callback hears when it closes. */
class ProfileSheet : BottomSheetDialogFragment() {
    private var callback: DialogCallback? = null

    fun dismissListener(callback: DialogCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 48, 0, 48)
            text = "${requireArguments().getString(ARG_NAME).orEmpty()}\n${requireArguments().getLong(ARG_COINS)}"
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    companion object {
        const val ARG_NAME = "name"
        const val ARG_COINS = "coins"
        const val ARG_SOURCE = "source"
    }
}
