/*
 * Holds typed references to the views of layout/avatar_settings. The avatar's layered image views,
 * the part tabs and pager, and the save button are all found once when inflate() runs.
 */
package settingsbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selmenix.squad.R

/** View binding of layout/avatar_settings: the avatar's part layers, the part tabs and pages, and the save button. */
class AvatarSettingsBinding(
    val root: View,
    val ivAvatarBackground: ImageView,
    val ivAvatarColor: ImageView,
    val ivAvatarEyes: ImageView,
    val ivAvatarMouth: ImageView,
    val ivAvatarAccessory: ImageView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val btnSave: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvatarSettingsBinding {
            // The layout is always inflated unattached and only added afterwards when
            // attachToParent is true. If parent is null and attachToParent is true, the view is
            // silently left unattached.
            val root = inflater.inflate(R.layout.avatar_settings, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws as soon as the layout lacks any of these ids, so a renamed
            // view fails here at inflate time instead of later as a null. The argument order must
            // match the constructor's parameter order.
            return AvatarSettingsBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_avatar_background),
                ViewCompat.requireViewById(root, R.id.iv_avatar_color),
                ViewCompat.requireViewById(root, R.id.iv_avatar_eyes),
                ViewCompat.requireViewById(root, R.id.iv_avatar_mouth),
                ViewCompat.requireViewById(root, R.id.iv_avatar_accessory),
                ViewCompat.requireViewById(root, R.id.tab_layout),
                ViewCompat.requireViewById(root, R.id.view_pager),
                ViewCompat.requireViewById(root, R.id.btn_save),
            )
        }
    }
}
