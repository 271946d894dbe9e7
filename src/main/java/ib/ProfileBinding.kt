/*
 * Inflates the profile screen and fetches its ten child views, from the header and two unit views
 * to the tab row and the ViewPager2, as typed fields.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selmenix.common.omadaviews.ProfileHeaderView
import com.selmenix.common.omadaviews.SelmenixUnitView
import com.selmenix.common.omadaviews.SponsorView
import com.selmenix.squad.R

/**
 * View binding of layout/profile.
 */
class ProfileBinding(
    val root: View,
    val headerView: ProfileHeaderView,
    val primaryUnit: SelmenixUnitView,
    val secondaryUnit: SelmenixUnitView,
    val shopCard: View,
    val tvShop: TextView,
    val cvSponsor: SponsorView,
    val supportButton: TextView,
    val helpButton: TextView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2
) {
    companion object {
        /**
         * The tab row and the pager are only looked up here; nothing in this method links them to
         * each other.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileBinding {
            val root = inflater.inflate(R.layout.profile, parent, false)
            // With attachToParent true, root is added as parent's last child.
            if (attachToParent) parent?.addView(root)
            // primary_unit and secondary_unit share a type, so their order in this call is all
            // that tells them apart; swapping the two lines still compiles.
            return ProfileBinding(
                root,
                ViewCompat.requireViewById(root, R.id.header_view),
                ViewCompat.requireViewById(root, R.id.primary_unit),
                ViewCompat.requireViewById(root, R.id.secondary_unit),
                ViewCompat.requireViewById(root, R.id.shop_card),
                ViewCompat.requireViewById(root, R.id.tv_shop),
                ViewCompat.requireViewById(root, R.id.cv_sponsor),
                ViewCompat.requireViewById(root, R.id.support_button),
                ViewCompat.requireViewById(root, R.id.help_button),
                ViewCompat.requireViewById(root, R.id.tab_layout),
                ViewCompat.requireViewById(root, R.id.view_pager)
            )
        }
    }
}
