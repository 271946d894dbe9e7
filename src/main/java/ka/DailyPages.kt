package ka

import aa.DayType
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selmenix.squad.R

/** The games page of one day (yesterday, today or tomorrow) of the games screen. */
class DailyPages : Fragment() {

    val dayType: DayType
        get() = DayType.valueOf(requireArguments().getString(ARG_DAY_TYPE) ?: DayType.TODAY.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = getString(
                when (dayType) {
                    DayType.YESTERDAY -> R.string.yesterday
                    DayType.TODAY -> R.string.today
                    DayType.TOMORROW -> R.string.tomorrow
                }
            )
        }

    companion object {
        private const val ARG_DAY_TYPE = "day_type"

        fun newInstance(dayType: DayType): DailyPages = DailyPages().apply {
            arguments = Bundle().apply { putString(ARG_DAY_TYPE, dayType.name) }
        }
    }
}
