package oa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The page of one ranking in the leaderboard tab, named by its key (the ranking id) and label (its
 * type); its rows come from the tab's view model.
 */
class RankingItem : Fragment() {

    private val leaderboardViewModel: LeaderboardViewModel by viewModel(ownerProducer = { requireParentFragment() })

    val key: String get() = requireArguments().getString(ARG_KEY).orEmpty()
    val label: String get() = requireArguments().getString(ARG_LABEL).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = TextView(inflater.context).apply { setPadding(32, 32, 32, 32) }
        leaderboardViewModel.ranking(key, label).observe(viewLifecycleOwner) { rows.text = it.joinToString("\n") }
        return ScrollView(inflater.context).apply { addView(rows) }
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
