package oa

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The page of one ranking in the leaderboard tab, named by its key (the ranking id) and label. */
class RankingItem : Fragment() {

    val key: String get() = requireArguments().getString(ARG_KEY).orEmpty()
    val label: String get() = requireArguments().getString(ARG_LABEL).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = label
        }

    companion object {
        private const val ARG_KEY = "key"
        private const val ARG_LABEL = "label"

        fun create(key: String, label: String): RankingItem = RankingItem().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, key)
                putString(ARG_LABEL, label)
            }
        }
    }
}
