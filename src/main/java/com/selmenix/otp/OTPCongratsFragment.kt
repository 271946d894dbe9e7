/*
 * Success screen of the OTP flow, sharing the activity's view model. It paints the bars and a
 * top-to-bottom gradient. It picks the title, subtitle, description and analytics event from
 * config.type. On quit, it posts a finish event carrying that type for the activity to handle.
 */
package com.selmenix.otp

import app.logging.Analytics
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selmenix.squad.R
import otpbinding.FragmentOtpCongratsBinding
import app.tracking.OtpSource
import uiutil.setCustomGradient
import app.ui4.setNavigationBarColor
import app.ui4.setStatusBarColor

class OTPCongratsFragment : Fragment() {
	/**
	 * activityViewModels returns the instance OTPActivity populated, so config is already set by
	 * the time this view is created.
	 */
	private val viewModel: OTPActivityViewModel by activityViewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentOtpCongratsBinding.inflate(
			layoutInflater,
			container,
			false,
		)

		setStatusBarColor(R.color.gdtSelmenixDarkTop)
		setNavigationBarColor(R.color.gdtSelmenixDarkBottom)
		// Angle 0f is passed with an explicit TOP_BOTTOM orientation, and the colors run from dark
		// top to dark bottom, matching the bar colors set just above.
		setCustomGradient(
			angle = 0f,
			angleOrientation = GradientDrawable.Orientation.TOP_BOTTOM,
			binding.mainLayout,
			listOf(
				ContextCompat.getColor(requireContext(), R.color.gdtSelmenixDarkTop),
				ContextCompat.getColor(requireContext(), R.color.gdtSelmenixDarkBottom),
			).toIntArray()
		)

		// DEFAULT and BAN log the same event and show identical save texts, while LOAD shows the
		// recover texts.
		when (viewModel.config.type) {
			OtpSource.DEFAULT -> {
				Analytics.Tracker.logEvent("link phone number")

				binding.tvTitle.text = getString(R.string.otp_success_title_save)
				binding.tvSubtitle.text = getString(R.string.otp_success_subtitle_default)
				binding.tvDescription.text = getString(R.string.otp_success_description_default)
			}

			OtpSource.BAN -> {
				Analytics.Tracker.logEvent("link phone number")

				binding.tvTitle.text = getString(R.string.otp_success_title_save)
				binding.tvSubtitle.text = getString(R.string.otp_success_subtitle_default)
				binding.tvDescription.text = getString(R.string.otp_success_description_default)
			}

			OtpSource.LOAD -> {
				Analytics.Tracker.logEvent("load account")

				binding.tvTitle.text = getString(R.string.otp_success_title_recover)
				binding.tvSubtitle.text = getString(R.string.otp_success_subtitle_recover)
				binding.tvDescription.text = getString(R.string.otp_success_description_recover)
			}
		}

		// Setting value directly needs the main thread, which the click listener runs on.
		binding.btnQuit.setOnClickListener {
			viewModel.finishEvents.value =
				OTPActivityViewModel.ViewModelEvent.FinishActivityWithType(viewModel.config.type)
		}

		return binding.root
	}

	companion object {
		const val defaultValue: Int = 0
	}
}
