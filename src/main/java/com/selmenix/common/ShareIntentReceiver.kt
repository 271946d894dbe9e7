/*
 * Handles a share-chooser result: it resolves the picked app's label, then reports the share to
 * AppsFlyer and the Analytics tracker using data bundled into the callback intent.
 */
package com.selmenix.common

import app.logging.Analytics
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.appsflyer.AppsFlyerLib
import app.log.AppLog
import app.share.ShareIntentModel

class ShareIntentReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context?, intent: Intent?) {
		// The destination falls back to the package name for an app that cannot be found, and to
		// "Not found" when no component or context arrives.
		val clickedComponent: ComponentName? = intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
		val destination = clickedComponent?.packageName?.let { packageName ->
			context?.let {
				try {
					val appInfo = it.packageManager.getPackageInfo(packageName, 0).applicationInfo
					it.packageManager.getApplicationLabel(appInfo!!).toString()
				} catch (e: PackageManager.NameNotFoundException) {
					packageName
				}
			}
		} ?: "Not found"
		// Without this bundle, nothing is logged at all.
		val extras = intent?.extras?.getBundle("RECEIVER_PARCELABLE_EXTRA") ?: return
		extras.getString("APPSFLYER_EVENT_NAME")?.let {
			val logger = AppLog
			logger.tag("AppsFlyer_Tracking")
			logger.d(it)
			AppsFlyerLib.getInstance().logEvent(context, it, null)
		}
		val shareIntentModel: ShareIntentModel? = extras.getParcelable("SHARE_INTENT_MODEL")
		// Choice and destination overwrite same-named keys, but only in this copied map.
		val trackingParams = (shareIntentModel?.trackingParams?.toMutableMap() ?: mutableMapOf()).apply {
			put("choice", "os")
			put("destination", destination)
		}
		Analytics.tracker.logEvent(shareIntentModel?.eventName ?: "share stats card", trackingParams)
	}
}
