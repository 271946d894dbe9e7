package com.selmenix.profile.shop

import android.os.Looper
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import resources.R
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** The shop screen as MainActivity opens it: its nav host shows the shop page, which turns the bars white once resumed. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stopKoinOfThisApp() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheShopPageWithWhiteBars() {
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.shop_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ShopFragment)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
    }
}
