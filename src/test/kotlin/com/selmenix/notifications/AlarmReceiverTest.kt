/*
 * Schedules a reminder through the scheduler, takes the one alarm the shadow alarm manager
 * recorded, and hands its pending intent's saved intent straight to a new receiver, so the
 * receiver sees exactly what the scheduler packed. The one posted notification is then checked for
 * its title and for the activity and collection id its content intent carries.
 */
package com.selmenix.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.notify.AlarmScheduler
import app.notify.NotificationData
import com.evrobex.selmenix.shop.ui.collections.details.ShopDetailsActivity
import h90.DateTime
import notifications.ShopDetailsNotificationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

/** A scheduled shop-collection reminder, when its alarm fires, posts a notification that opens the collection. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun firedAlarmPostsTheNotificationOfItsTarget() {
        val app = RuntimeEnvironment.getApplication()
        val data = NotificationData(7, "Collection opens", "Soon", DateTime(LocalDateTime.now().plusHours(1)), "shop_collection", "branodor_colection_reminder", "Shop", ShopDetailsNotificationData("c1"))
        AlarmScheduler.scheduleNotification(app, data)
        // single() fails the test unless exactly one alarm is pending, so a scheduler that set
        // none or several is caught.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()

        AlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // "android.title" is the extras key under which a notification keeps its title.
        assertEquals("Collection opens", notification.extras.getString("android.title"))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ShopDetailsActivity::class.java.name, opens.component?.className)
        assertEquals("c1", opens.getStringExtra("collection_id"))
    }
}
