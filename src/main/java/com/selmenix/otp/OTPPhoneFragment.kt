/*
 * Screen that asks the user for a phone number. On creation it offers the Play services phone hint
 * picker, and in onResume it builds the country list; it enables submit only while the typed
 * number is possible for the chosen country. Country items go through the view model's
 * countryItems LiveData, and default selection goes through its state LiveData, both handled by
 * observers attached in onCreateView. The shared activity view model's config picks the title
 * texts. validatePhoneNumber and onResume both keep only countries with a flag emoji, so a spinner
 * index names the same country in both.
 */
package com.selmenix.otp

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selmenix.squad.R
import databinding.OTPPhoneBinding
import app.log.AppLog
import otp.AssetAvatarAdapter
import otp.BaseOTPPhoneFragment
import otp.CancelClickListener
import otp.ConfirmClickListener
import otp.CountryCodeSelectedHandler
import otp.CountrySpinnerUpdater
import otp.PhoneTextWatcher
import otp.ProgressVisibilityUpdater
import phone.CountryUtils
import phone.PhoneNumberFormatter
import app.logging.reportFailure as logFailure
import uiutil.setCustomGradient
import app.ui4.setNavigationBarColor
import app.ui4.setStatusBarColor
import app.tracking.OtpSource
import app.media.ValueHolder
import java.util.Locale

//
// Fragment made for getting/verifying user's phone number
//
class OTPPhoneFragment : BaseOTPPhoneFragment() {


    //  Live data & binding
    val viewModel : OTPPhoneViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so its config is shared with the other screens of that
     * activity.
     */
    private val activityViewModel : OTPActivityViewModel by activityViewModels()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED; registering later throws.
     */
    private val hintLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        AssetAvatarAdapter(this)
    )

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OTPPhoneBinding

    // Enables the submit button only for a possible number of the selected country
    fun validatePhoneNumber(binding: OTPPhoneBinding) {
        // The spinner position is looked up in the countries that have a flag, as the spinner
        // items are; an out-of-range position gives null and leaves the button as it was.
        val country = CountryUtils.listCountries()
            .filter { locale -> locale.country?.let { CountryUtils.toFlagEmoji(it) } != null }
            .getOrNull(binding.spinnerView.selectedItemIndex)
            ?.country
        val phoneNumber = binding.etPhone.text.toString()
        if (country != null) {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val isValid = try {
                try {
                    // Parses with the country as default region, then checks only plausible
                    // length, not full validity; unparsable text counts as not possible.
                    phoneNumberUtil.isPossibleNumber(phoneNumberUtil.parse(phoneNumber, country))
                } catch (e: NumberParseException) {
                    false
                }
            } catch (e: NumberParseException) {
                AppLog.forest.error(e)
                false
            }
            // A dimmed button signals that the number cannot be submitted yet.
            binding.btnValidate.alpha = if (isValid) 1.0f else 0.3f
            binding.btnValidate.isEnabled = isValid
            if (isValid) {
                PhoneNumberFormatter.formatPhone("${binding.tvCountryCode.text}$phoneNumber")
            }
        }
    }

    /**
     * Every listener and observer here gets the freshly inflated binding, so inflation must come
     * first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OTPPhoneBinding.inflate(inflater, container, false)

        setStatusBarColor(R.color.gdtGreyTop)
        setNavigationBarColor(R.color.white)

        // Background gradient from the top grey to white
        setCustomGradient(
            0f,
            GradientDrawable.Orientation.TOP_BOTTOM,
            binding.mainLayout,
            intArrayOf(ContextCompat.getColor(requireContext(), R.color.gdtGreyTop), -1)
        )

        // Hint Request (phone hint bottom sheet)
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsOptions = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()

        // Uses the application context so the client does not hold on to the activity.
        val credentialsClient = Credentials.getClient(requireActivity().applicationContext, credentialsOptions)

        val hintIntent = credentialsClient.getHintPickerIntent(hintRequest)

        // Any exception from launch is handed to logFailure, so view creation continues and the
        // user can still type the number by hand.
        runCatching {
            hintLauncher.launch(IntentSenderRequest.Builder(hintIntent.intentSender).build())
        }.logFailure()

        // Country selection listener
        binding.spinnerView.apply {
            setSelectionListener(CountryCodeSelectedHandler(this@OTPPhoneFragment, binding))

            // Title and subtitle for the request type
            when (activityViewModel.config.type) {
                OtpSource.DEFAULT -> binding.tvSubtitle.text = getString(R.string.otp_phone_subtitle)
                OtpSource.LOAD -> binding.tvSubtitle.text = getString(R.string.otp_phone_recover_subtitle)
                OtpSource.BAN -> {
                    binding.tvTitle.text = getString(R.string.error_feed_needphone_blacklisted_title)
                    binding.tvSubtitle.text = getString(R.string.error_feed_needphone_blacklisted_subtitle)
                }
            }
        }

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // re-added with the new binding.
        viewModel.apply {
            // Progress bar state
            progress.observe(viewLifecycleOwner, ProgressVisibilityUpdater(binding))

            // Show country spinner
            countryItems.observe(viewLifecycleOwner, CountrySpinnerUpdater(binding))

            // Country spinner
            binding.tvCountryCode.setOnClickListener { binding.spinnerView.showOrHide() }

            // Text box edit validation
            binding.etPhone.addTextChangedListener(PhoneTextWatcher(this@OTPPhoneFragment, binding))

            // Handle state observe
            state.observe(viewLifecycleOwner, OTPPhoneStateHandler(this@OTPPhoneFragment, binding))

            // Quit button
            binding.ibQuit.setOnClickListener(CancelClickListener(this@OTPPhoneFragment))

            // Submit button
            binding.btnValidate.setOnClickListener(ConfirmClickListener(this@OTPPhoneFragment, binding))
        }

        return binding.root
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * Runs on every resume, so the list is rebuilt and the default country is selected again each
     * time.
     */
    override fun onResume() {
        super.onResume()
        // Populate country spinner items and select default country flag
        with(viewModel) {
            // Create items model
            val items = CountryUtils.listCountries().mapNotNull {
                // The item format is flag, "+", calling code, and the country name in the default
                // locale, e.g. "<flag> +33 France" for FR under an English locale.
                val country = it.country!!

                // Get flag emoji and phone code
                CountryUtils.toFlagEmoji(country)?.let { flag ->
                    "$flag +${PhoneNumberUtil.getInstance().getCountryCodeForRegion(country)} ${it.getDisplayCountry(Locale.getDefault())}"
                }

            }
            // Countries without a flag emoji were dropped by mapNotNull, so item positions match
            // the filtered list used in validatePhoneNumber.
            countryItems.setValue(items)

            // Set default country
            CountryUtils.toFlagEmoji(Locale.getDefault().country!!)?.let { flag ->

                items.indexOfFirst {
                    // Matches by flag substring. indexOfFirst gives -1 when no item holds the
                    // device country's flag, and takeIf then skips the selection, e.g. a match at
                    // position 5 sends SelectPhoneCode(5).
                    it.contains(flag)
                }.takeIf { it > -1 }?.let {
                    state.setValue(ValueHolder(OTPPhoneViewModel.UiEvent.SelectPhoneCode(it)))
                }

            }
        }
    }

}
