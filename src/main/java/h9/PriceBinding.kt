/*
 * Inflates layout/price detached, adds it to the parent only when asked, and fetches the
 * price_text view, which must exist or requireViewById throws.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/price: the price text.
 */
class PriceBinding(val root: View, val text: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PriceBinding {
            // Passing the parent still gives the root layout params built for that parent, even
            // though the root is not attached here.
            val root = inflater.inflate(R.layout.price, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return PriceBinding(root, ViewCompat.requireViewById<TextView>(root, R.id.price_text))
        }
    }
}
