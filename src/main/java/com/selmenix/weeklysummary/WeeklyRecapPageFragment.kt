/*
 * Builds a recap page in code from two arguments. newInstance stores a title string resource id
 * and a value text in the fragment's arguments, and onCreateView reads them back into a centred
 * vertical pair of text views.
 */
package com.selmenix.weeklysummary

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** One page of the weekly recap: a title and the value it names. */
class WeeklyRecapPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment was made without newInstance, and getInt gives
        // 0 for a missing title.
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(args.getInt(TITLE_KEY)); textSize = 20f })
            addView(TextView(context).apply { text = args.getString(VALUE_KEY); textSize = 40f })
        }
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val VALUE_KEY = "value"

        /**
         * The arguments bundle is kept when the fragment is recreated, so the page can rebuild
         * from it.
         */
        fun newInstance(title: Int, value: String) = WeeklyRecapPageFragment().apply {
            arguments = bundleOf(TITLE_KEY to title, VALUE_KEY to value)
        }
    }
}
