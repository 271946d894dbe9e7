/*
 * Runs the settings screen: it wires each card to in-app navigation, an OTP flow or the Intercom
 * help center and messenger, and fills the views from the current user. onCreateView inflates the
 * binding, then calls setupClickListeners and bindVersionInfo. The user observer registered there
 * calls bindUser on every emitted user, and bindUser calls updateCommunitySection. OTP results
 * return through otpLauncher, which reports the verified flow type to the view model shared with
 * the activity.
 */
package com.selmenix.settings

import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.selmenix.common.ActivityViewModel
import com.selmenix.otp.OTPActivity
import androidx.activity.result.contract.ActivityResultContracts
import databinding.SettingsBinding
import directions.SettingsDirectionsFactory
import coil.Coil
import coil.request.ImageRequest
import app.tracking.OtpSource as OtpType
import domain.socialLinks
import if_.a
import org.koin.androidx.viewmodel.ViewModelOwner
import io.intercom.android.sdk.Intercom
import app.competition.models.UserModel as User
import aa.avatarUrl
import util.UrlOpener
import util.navigateTo

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: SettingsBinding

    // View model shared with the hosting activity
    private val activityViewModel: ActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        a(null, null, { ViewModelOwner.from(requireActivity(), requireActivity()) }, ActivityViewModel::class, null)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. Any result other than RESULT_OK is ignored.
     */
    private val otpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra or a value of another type falls back to DEFAULT, so an OK result
            // with no extras counts as a phone-change verification.
            val type = result.data?.extras?.get("OTP_EXTRA_TYPE") as? OtpType
                ?: OtpType.DEFAULT
            when (type) {
                OtpType.DEFAULT -> activityViewModel.onDefaultOtpVerified()
                OtpType.LOAD -> activityViewModel.onRecoverOtpVerified()
                else -> {}
            }
        }
    }

    private fun setupClickListeners(binding: SettingsBinding) = with(binding) {

        // Tying the observer to viewLifecycleOwner stops it when the view is destroyed, so a
        // recreated view does not add a second live observer.
        activityViewModel.currentUser().observe(viewLifecycleOwner, { user ->
            bindUser(binding, user)
        })

        cvProfile.setOnClickListener {
            navigateTo(NavHostFragment.findNavController(this@SettingsFragment), SettingsDirectionsFactory.toProfile())
        }

        cvTeamSettings.setOnClickListener {
            NavHostFragment.findNavController(this@SettingsFragment).navigate(SettingsDirectionsFactory.toTeamSettings())
        }
        cvSwitchLeague.setOnClickListener {
            NavHostFragment.findNavController(this@SettingsFragment).navigate(SettingsDirectionsFactory.toLeagueSettings())
        }
        cvHelpCenter.setOnClickListener {
            Intercom.client().displayHelpCenter()

        }
        cvChangePhoneNumber.setOnClickListener {
            otpLauncher.launch(
                OTPActivity.createIntent(requireContext(), OtpType.DEFAULT, null)
            )
        }
        cvRecoverAccount.setOnClickListener {
            otpLauncher.launch(
                OTPActivity.createIntent(requireContext(), OtpType.LOAD, null)
            )
        }
        cvMessenger.setOnClickListener {
            Intercom.client().displayMessenger()
        }
        // Leaves the screen by popping the back stack rather than navigating forward.
        cvNext.setOnClickListener {
            NavHostFragment.findNavController(this@SettingsFragment).popBackStack()
        }

    }

    private fun bindUser(binding: SettingsBinding, user: User) = with(binding) {
        tvUserName.text = user.name

        // Load the avatar into the image view through the image loader
        val avatarUrl = user.avatarUrl()
        val imageLoader = Coil.imageLoader(ivUserAvatar.context)
        imageLoader.enqueue(ImageRequest.Builder(ivUserAvatar.context).data(avatarUrl).target(ivUserAvatar).build())

        cvSwitchLeague.setImageResource(user.socialLinks.flagRes)
        // Runs before the phone lines below, so their isVisible values replace the VISIBLE that
        // this call sets on cvChangePhoneNumber.
        updateCommunitySection(binding, user)
        // A null phone and "" are treated alike: change and recover show, the registered-phone row
        // hides.
        cvChangePhoneNumber.isVisible = user.phone.isNullOrEmpty()
        cvRecoverAccount.isVisible = user.phone.isNullOrEmpty()
        cvRegisteredPhone.isVisible = !user.phone.isNullOrEmpty()
        cvRegisteredPhone.setDescription(user.phone)
        // Listeners are replaced on each new user, so they capture the latest links. A null
        // Discord link makes the tap do nothing.
        ivDiscord.setOnClickListener {
            val discord = user.socialLinks.discord ?: return@setOnClickListener
            openUrl(discord)
        }
        ivInsta.setOnClickListener {
            openUrl(user.socialLinks.instagram)
        }
        ivTwitter.setOnClickListener {
            openUrl(user.socialLinks.x)
        }
        cvChangePhoneNumber.setDescription(user.phone)
    }

    private fun updateCommunitySection(binding: SettingsBinding, user: User?) = with(binding) {
        // When the user or its links are null, the community views keep whatever visibility they
        // already had.
        if (user?.socialLinks != null) {
            tvComunitySection.visibility = View.VISIBLE
            ivDiscord.visibility =
                if (user.socialLinks.discord != null) View.VISIBLE else View.GONE
            ivInsta.visibility = View.VISIBLE
            ivTwitter.visibility = View.VISIBLE
        }

        // These two lines run whether or not the user has links.
        cvChangeToken.visibility = View.GONE
        cvChangePhoneNumber.visibility = View.VISIBLE
    }

    private fun bindVersionInfo(binding: SettingsBinding) = with(binding) {
        cvSwitchLeague.visibility = View.VISIBLE
        // For example, versionName "1.0" shows "V1.0", and a failed lookup shows just "V".
        tvVersion.text = "V$appVersionName"
    }

    val appVersionName: String
        get() {
            // A null versionName becomes "" through orEmpty, and a failed package lookup also
            // yields "".
            return try {
                requireContext().packageManager
                    .getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

    private fun openUrl(url: String?) {
        // Throws if the fragment is detached; a null url is passed through unchanged.
        UrlOpener.open(requireActivity(), url)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(layoutInflater, container, false)
        // The listeners are attached before the version text is bound, and both run before the
        // root view is returned.
        setupClickListeners(binding)
        bindVersionInfo(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
