// Stand-ins for the obfuscated androidx.viewbinding names (a_2 = ViewBinding, b_2.a = ViewBindings.findChildViewById);
// hand on to androidx.viewbinding.
package j6

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

typealias a_2 = ViewBinding

object b_2 {
    @JvmStatic
    fun a(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
