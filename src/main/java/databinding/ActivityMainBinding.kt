package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmenix.squad.R

/**
 * View binding of layout/activity_main.
 */
class ActivityMainBinding(
    val root: View,
    val bottomNav: BottomNavigationView,
    val popUpText: TextView,
    val popUpView: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false)
            return ActivityMainBinding(
                root,
                ViewCompat.requireViewById<BottomNavigationView>(root, R.id.bottom_nav),
                ViewCompat.requireViewById<TextView>(root, R.id.pop_up_text),
                ViewCompat.requireViewById<View>(root, R.id.pop_up_view)
            )
        }
    }
}
