package com.selmenix.profile.shop

import android.os.Looper
import android.graphics.Color
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.koin.core.context.stopKoin
import resources.R
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startTestServer
import server.storedData
import start.closeScreen
import start.idleMainLooperUntil

/** The shop screen as MainActivity opens it: its nav host shows the shop page, which turns the bars white once resumed; a boost's confirmation closes when the screen is made again. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer(*storedData("BoxesDetails")) }
    }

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

    /** The boost purchase's confirmation showing as the screen is made again (a turn of the phone): the purchase it held is gone, so it closes. */
    @Test
    fun boostConfirmationClosesWhenTheScreenIsMadeAgain() {
        val controller = Robolectric.buildActivity(ShopActivity::class.java).setup().also { screen = it }
        val offer = controller.get().requireViewById<View>(R.id.cv_monthly_offer)
        idleMainLooperUntil { offer.hasOnClickListeners() }
        offer.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.shop_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.isEmpty())
    }
}
