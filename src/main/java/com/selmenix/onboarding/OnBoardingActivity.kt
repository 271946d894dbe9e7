/*
 * Runs the onboarding flow: onCreate applies the theme, inflates the layout, logs a first-seen
 * event, sets the progress ring's maximum to 3 and then observes the view model's state. Each
 * ProgressState updates a step label and animates the ring to that step. A FinishedState shows a
 * completion dialog, and only dismissing that dialog logs completion, returns RESULT_OK and closes
 * the activity.
 */
package com.selmenix.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import analytics.AppLogger
import completion.CompletionDialog
import databinding.ActivityOnBoardingBinding
import dialog.DialogCallback
import kotlin.LazyThreadSafetyMode
import resources.StringRes
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import theme.ThemeHelper as ActivityTheme
import if_.a_2.a as resolveActivityViewModel

class OnBoardingActivity : AppCompatActivity() {
	companion object {
		/**
		 * The boolean is stored under the same extra key that observeState reads, so it decides
		 * whether the appear event is logged.
		 */
		fun createIntent(context: Context, trackOnboardingAppear: Boolean): Intent {
			return Intent(context, OnBoardingActivity::class.java).apply {
				putExtra("SHOULD_TRACK_ONBOARDING_APPEAR", trackOnboardingAppear)
			}
		}
	}

	/**
	 * NONE skips synchronization, so the first access must come from a single thread; here that is
	 * the main thread during onCreate.
	 */
	private val viewModel: OnBoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
		resolveActivityViewModel(
			this,
			null,
			null,
			{ ActivityStoreProvider.from(this, this) },
			OnBoardingViewModel::class,
			null
		)
	}


	private fun setupProgress(binding: ActivityOnBoardingBinding) {
		// A maximum of 3 matches the "/3" in the step label, so step 2 fills two thirds of the
		// ring.
		binding.circularProgress.progressMax = 3f

	}

	private fun observeState(binding: ActivityOnBoardingBinding) {
		// If the extras or the key are missing, getBoolean reads false and no appear event is
		// logged.
		intent.extras?.let { bundle ->
			if (bundle.getBoolean("SHOULD_TRACK_ONBOARDING_APPEAR")) {
				AppLogger.logEvent("onboarding_appear")

			}
		}

		viewModel.state.observe(this) { state ->
			when (state) {
				is OnBoardingViewModel.OnBoardingState.ProgressState -> {
					// For step 2.0 the label is the localized step word followed by " 2/3"; toInt
					// drops any fraction.
					binding.progressText.text = "${getString(StringRes.onboarding_step)} ${state.step().toInt()}/3"
					runOnUiThread {
						updateProgress(binding, state)
					}
				}

				is OnBoardingViewModel.OnBoardingState.FinishedState -> {
					val infoDialog = CompletionDialog.get(state.action())
					infoDialog.dismissListener(object : DialogCallback {
						override fun refresh() {}
						// The activity stays open until the user dismisses the dialog.
						override fun onDismiss() {
							AppLogger.logEvent("onboarding_finished")
							setResult(RESULT_OK)
							finish()
						}
					})
					infoDialog.show(
						supportFragmentManager,
						infoDialog.tag
					)
				}
			}
		}
	}

	/**
	 * The cast requires a ProgressState, which is the only state observeState passes in.
	 */
	private fun updateProgress(
		binding: ActivityOnBoardingBinding,
		state: OnBoardingViewModel.OnBoardingState
	) {
		// The ring animates from its current value to the step over 200 ms.
		binding.circularProgress.setProgressWithAnimation(
			(state as OnBoardingViewModel.OnBoardingState.ProgressState).step(),
			200L
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityTheme.applyThemeToActivity(this)
		val binding = ActivityOnBoardingBinding.inflate(layoutInflater)
		AppLogger.logEvent("user_first_seen")
		setContentView(binding.root)
		setupProgress(binding)
		// This runs after setupProgress, so the first step update lands on a ring whose maximum is
		// already 3.
		observeState(binding)
	}


}
