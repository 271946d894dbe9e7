package com.selmenix.profile.shop

import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import h0.AppInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

/** The shop screen as MainActivity opens it: its content is set, then the shop status bar colour applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopActivityTest {
    @Test
    fun showsContentAndAppliesShopStatusBarColor() {
        AppInjector.injector = object : AppInjector.Injector {
            override fun inject(activity: VersionOutdatedActivity) {}
        }
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.requireViewById<ViewGroup>(android.R.id.content).childCount)
        assertEquals(ContextCompat.getColor(activity, R.color.shop_status_bar), activity.window.statusBarColor)
    }
}
