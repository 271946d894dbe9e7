/*
 * Embeds a view-binding layout in Compose for entering a referral code and connects its views to
 * ReferralCodeViewModel. The factory inflates the layout once, fills the code from a six-character
 * clipboard entry, and then subscribes to the model's progress, code text and event LiveData using
 * the composition's lifecycle owner. Input from the code boxes and buttons goes to the model.
 * Events coming back restyle the add button and message line, and an accepted referral is passed
 * to onNavigate.
 */
package com.selmenix.onboarding.referralcode

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.binding.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui4.playShake
import com.selmenix.common.customviews.text
import com.selmenix.onboarding.referralcode.ReferralCodeViewModel.Event
import com.selmenix.squad.R
import databinding.ReferralCodeBinding
import onboarding.referral.ui.ApplyReferralClickListener
import onboarding.referral.ui.BindingLayoutChangeListener
import onboarding.referral.ui.ReferralModel
import referral.SkipClickListener
import referral.SkipTextClickListener
import app.ui4.currentActivity as getActivityService
import callbacks.ReferralCodeViewModel2

/**
 * When no model is passed, the default expression runs on every call, so BindLifecycle is called
 * again on each recomposition, while viewModel() keeps returning the same instance.
 */
@Composable
fun ReferralCodeScreen(
    modifier: Modifier = Modifier,
    model: ReferralCodeViewModel = viewModel<ReferralCodeViewModel>().also { it.BindLifecycle() },
    onNavigate: (ReferralModel) -> Unit = {},
) {
    // These values are captured by the factory lambda, which runs only when the view is first
    // created, so the observers below stay tied to this lifecycle owner.
    val context = LocalContext.current
    val activity = getActivityService()
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidViewBinding(
        modifier = modifier,
        factory = { inflater, parent, attachToParent ->

            val onBinding = ReferralCodeBinding.inflate(inflater, parent, attachToParent)

            with(onBinding) {

                etCode.codeBoxes?.firstBox?.requestFocus()
                progressView.isVisible = false

                // Check if a referral code is in the clipboard
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // Only the first clip item is read; a missing clipboard service or an absent clip
                // leaves clipText null and skips the prefill.
                val clipText = clipboard?.primaryClip?.getItemAt(0)?.text?.toString()
                // Only text of exactly six characters is taken as a code, so five or seven
                // characters are ignored.
                if (clipText != null && clipText.length == 6) {
                    // Set clip board code in the CodeBoxes
                    etCode.setText(clipText)
                    // The prefilled code goes to the model right away, the same way typed input
                    // does through the enable listener below.
                    model.addReferralCode(clipText)
                }

                // The add button starts disabled and dimmed; the FriendAdded and SquadAdded events
                // are what enable it and restore full alpha.
                btnAddReferral.isEnabled = false
                btnAddReferral.alpha = 0.3f
                btnSkip.paintFlags = btnSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                scrollView.addOnLayoutChangeListener(
                    BindingLayoutChangeListener(onBinding),
                )

                // Loading sets the enabled state of the add button, but only the skip button's
                // alpha follows loading; the add button keeps whatever alpha an event last set.
                model.progressState.observe(lifecycleOwner) { loading ->
                    progressView.isVisible = loading
                    val alpha = if (loading) 0.3f else 1f
                    btnSkip.alpha = alpha
                    btnAddReferral.isEnabled = !loading
                    btnSkip.isEnabled = !loading
                    tvSkip.isEnabled = !loading
                }

                model.codeText.observe(lifecycleOwner) {
                    // Empty values are skipped, so an empty code from the model never clears what
                    // is already in the boxes.
                    if (it.isNotEmpty()) etCode.setText(it)
                }

                model.uiEvents.observe(lifecycleOwner) {
                    when (it) {
                        is Event.ErrorToast -> {
                            btnAddReferral.playShake()
                            Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                        }
                        is Event.InfoToast -> {
                            btnAddReferral.playShake()
                            Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                        }
                        is Event.AddFriendError -> {
                            // Code entry is locked and the add button is dimmed, but its enabled
                            // flag is left unchanged here.
                            etCode.isEnabled = false
                            btnAddReferral.alpha = 0.3f
                            btnAddReferral.playShake()
                            tvMessage.isVisible = true
                            tvMessage.setTextColor(ContextCompat.getColor(context, R.color.warmRed))
                            // The message is picked by the reason's position in its enum; any
                            // ordinal other than 0 or 1 keeps the previous text.
                            when (it.reason.ordinal) {
                                0 -> {
                                    tvMessage.text = context.getString(R.string.add_friend_error)
                                }

                                1 -> {
                                    tvMessage.text = context.getString(R.string.add_friend_error)
                                }
                            }
                        }
                        is Event.FriendAdded -> {
                            btnAddReferral.alpha = 1f
                            btnAddReferral.isEnabled = true
                            tvMessage.isVisible = true
                            tvMessage.setTextColor(ContextCompat.getColor(context, R.color.selmenixDark))
                            tvMessage.text = context.getString(
                                R.string.onboarding_referrer_friend_added_message,
                                it.name,
                            )
                        }
                        is Event.SquadAdded -> {
                            btnAddReferral.alpha = 1f
                            btnAddReferral.isEnabled = true
                            // Unlike FriendAdded, this event also unlocks code entry again.
                            etCode.isEnabled = true
                            tvMessage.isVisible = true
                            tvMessage.setTextColor(ContextCompat.getColor(context, R.color.selmenixDark))
                            tvMessage.text = context.getString(
                                R.string.onboarding_referrer_squad_added_message,
                                it.name,
                            )
                        }
                        is Event.ReferralAccepted -> {
                            // The keyboard is hidden using the focused view's window token before
                            // navigating away.
                            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                            onNavigate.invoke(it.referral)
                        }
                        else -> {
                            // ignore
                        }
                    }
                }

                btnSkip.setOnClickListener(SkipClickListener(model))
                tvSkip.setOnClickListener(SkipTextClickListener(model))

                // An enabled state sends the current box text to the model, whose reply arrives as
                // an event; a disabled state resets the button to its starting dimmed look and
                // hides the message.
                etCode.setEnableListener { isEnabled ->
                    if (isEnabled) {
                        val code = etCode.text
                        model.addReferralCode(code)
                    } else {
                        btnAddReferral.isEnabled = false
                        btnAddReferral.alpha = 0.3f
                        tvMessage.isVisible = false
                    }
                }

                btnAddReferral.setOnClickListener(ApplyReferralClickListener(this, model))
            }
            onBinding
        },
    )
}

/**
 * Fills the screen and forwards each accepted referral to handleReferral.
 */
@Composable
fun ReferralCodeWelcomeScreen(goToWelcomeScreen: ReferralCodeViewModel2) {
    ReferralCodeScreen(
        modifier = Modifier.fillMaxSize(),
        onNavigate = { model -> goToWelcomeScreen.handleReferral(model) },
    )
}
