/*
 * Hosts the OTP flow. The intent carries an optional source and reward type, which the activity
 * reads back and reports to analytics. It stores them as an OTPConfig in the shared view model
 * before any fragment reads it. It then inflates the navigation graph, starting on the reward
 * screen when a reward type is present and on the phone screen otherwise. Finish events posted to
 * the view model are handed to OTPActivityResultHandler.
 */
package com.selmenix.otp

import app.logging.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import otp.OTPConfig
import otp.OtpBaseActivity
import otpbinding.ActivityOtpBinding
import otpreward.OtpRewardType
import app.tracking.OtpSource

class OTPActivity : OtpBaseActivity() {
	private lateinit var binding: ActivityOtpBinding

	companion object {
		/**
		 * Extras are added only when non-null, so the safe casts in onCreate give null for a
		 * missing value, and source then falls back to DEFAULT in the config.
		 */
		fun createIntent(
			context: Context,
			source: OtpSource?,
			rewardType: OtpRewardType?,
		): Intent {
			return Intent(context, OTPActivity::class.java).apply {
				if (source != null) {
					putExtra("OTP_EXTRA_TYPE", source)
				}
				if (rewardType != null) {
					putExtra("OTP_EXTRA_REWARD", rewardType)
				}
			}
		}

		const val defaultValue: Int = 0
	}

	private val viewModel: OTPActivityViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityOtpBinding.inflate(layoutInflater)

		setContentView(binding.root)

		val otpActivityResultHandler = OTPActivityResultHandler(this)

		// Observing with the activity as lifecycle owner delivers events only while it is at least
		// started.
		viewModel.finishEvents.observe(this) { event ->
			otpActivityResultHandler.invoke(event)
		}

		window.statusBarColor = ContextCompat.getColor(this, com.selmenix.squad.R.color.gdtSelmenixDarkTop)
		window.navigationBarColor = ContextCompat.getColor(this, com.selmenix.squad.R.color.gdtSelmenixDarkTop)

		val rewardType = intent.extras?.get("OTP_EXTRA_REWARD") as? OtpRewardType

		val source = intent.extras?.get("OTP_EXTRA_TYPE") as? OtpSource

		// A null source logs nothing here, though the config still uses DEFAULT. For DEFAULT,
		// "from" is "context" when a reward was passed and "settings" otherwise.
		when (source) {
			OtpSource.DEFAULT -> {
				Analytics.Tracker.logEvent(
					eventName = "want save account",
					eventProperties = mapOf("from" to if (rewardType != null) "context" else "settings")
				)
			}

			OtpSource.LOAD -> {
				Analytics.Tracker.logEvent(
					eventName = "want load account",
				)
			}

			OtpSource.BAN -> {
				Analytics.Tracker.logEvent(
					eventName = "want save account",
					eventProperties = mapOf("from" to "ban")
				)
			}

			else -> {
			}
		}

		with(viewModel) {
			config = OTPConfig(
				type = source ?: OtpSource.DEFAULT,
				rewardType = rewardType,
				reward = rewardType?.let {
					// Stores the claimed reward before reading the value to show
					getOtpRewards.claimReward(it)
					// Purchase yields a null reward, and AddedNickname shows otpLevel just like
					// NewLevel.
					when (it) {
						OtpRewardType.Diamonds -> {
							userManager.getUser().otpDiamonds
						}

						OtpRewardType.NewLevel -> {
							userManager.getUser().otpLevel
						}

						OtpRewardType.Purchase -> {
							null
						}

						OtpRewardType.AddedNickname -> {
							userManager.getUser().otpLevel
						}
					}
				}
			)
		}

		val startDestination = when (rewardType) {
			null -> com.selmenix.squad.R.id.otpPhone
			else -> com.selmenix.squad.R.id.rewardScreen
		}

		// If the container is not a NavHostFragment, the controller is null and no graph is set.
		val navController = supportFragmentManager.findFragmentById(
			/* id = */ com.selmenix.squad.R.id.otp_container,
		).let {
			(it as? NavHostFragment)?.navController
		}

		navController?.navInflater
			?.inflate(
				/* graphResId = */ com.selmenix.squad.R.xml.otp_nav_graph,
			)
			?.apply {
				setStartDestination(
					/* startDestId = */ startDestination,
				)
			}
			?.also {
				navController?.setGraph(
					/* graph = */ it,
					/* startDestinationArgs = */ null,
				)
			}
	}
}
