package start

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.reward.GetOtpRewards
import app.tracking.OtpSource
import com.selmenix.social.App
import com.selmenix.otp.OTPActivity
import com.selmenix.otp.OTPPhoneCodeFragment
import com.selmenix.otp.OTPPhoneFragment
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import otp.OtpRewardType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.RecordingServerRule
import org.robolectric.android.controller.ActivityController

/**
 * OTPActivity's phone step: a typed number and Continue send the number to the server, whose request id opens the code step.
 * Loading an account: the code step's code gets the account's token from the server, which replaces this one once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class OtpFlowTest {
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = false) {
            arrayOf(
                "ValidatePhoneNumberAndroid" to """{"validatePhoneNumber":"req-1"}""",
                "LoginWithPhoneAndroid" to """{"userRecover":"loaded-token"}""",
            )
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun continueSendsThePhoneAndOpensTheCodeStep() {
        val intent = OTPActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val activity = Robolectric.buildActivity(OTPActivity::class.java, intent).setup().also { screen = it }.get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.otp_container) as NavHostFragment
        val phone = host.childFragmentManager.primaryNavigationFragment as OTPPhoneFragment
        phone.binding.tvCountryCode.text = "+1"
        phone.binding.etPhone.setText("2015550123")
        phone.binding.btnValidate.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.otpPhoneCode && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val code = host.childFragmentManager.primaryNavigationFragment as OTPPhoneCodeFragment
        assertEquals("req-1", code.requireArguments().getString("requestId"))
    }

    /** Loading an account: the code step (phone and request given), its code typed and sent; the navigation host and the step. */
    private fun sendCodeOfLoadedAccount(): Pair<NavHostFragment, OTPPhoneCodeFragment> {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = Robolectric.buildActivity(OTPActivity::class.java, OTPActivity.createIntent(app, OtpSource.LOAD, null)).setup().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.otp_container) as NavHostFragment
        host.navController.navigate(R.id.otpPhoneCode, bundleOf("phoneNumber" to "+12015550123", "requestId" to "req-1"))
        ShadowLooper.idleMainLooper()
        val code = host.childFragmentManager.primaryNavigationFragment as OTPPhoneCodeFragment
        code.requireView().requireViewById<EditText>(R.id.code_input).setText("1234")
        code.requireView().requireViewById<View>(R.id.button).performClick()
        return host to code
    }

    @Test
    fun loadingAnAccountReplacesTheTokenOnceConfirmed() {
        val app = RuntimeEnvironment.getApplication() as App
        val (host, code) = sendCodeOfLoadedAccount()
        val end = System.currentTimeMillis() + 10_000
        while (code.childFragmentManager.fragments.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val confirm = code.childFragmentManager.fragments.single() as DialogFragment
        confirm.requireDialog().requireViewById<View>(R.id.btn_ok).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("loaded-token", app.component.sharedPrefsProvider.get().getUserToken())
        assertEquals(R.id.otpSuccess, host.navController.currentDestination?.id)
    }

    /** The confirm dialog showing as the screen is made again (a turn of the phone): the code step comes back, without the dialog. */
    @Test
    fun theConfirmDialogClosesWhenTheScreenIsMadeAgain() {
        val (_, code) = sendCodeOfLoadedAccount()
        idleMainLooperUntil { code.childFragmentManager.fragments.isNotEmpty() }
        screen!!.recreate()
        ShadowLooper.idleMainLooper()
        val host = (screen!!.get() as OTPActivity).supportFragmentManager.findFragmentById(R.id.otp_container) as NavHostFragment
        assertEquals(R.id.otpPhoneCode, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.isEmpty())
    }

    /** The code step's request names its variables in the document and sends their values apart. */
    @Test
    fun theCodeIsSentAsAVariableOfTheLoginDocument() {
        sendCodeOfLoadedAccount()
        idleMainLooperUntil { server.bodies.any { "LoginWithPhoneAndroid" in it } }
        val body = server.bodies.first { "LoginWithPhoneAndroid" in it }
        assertTrue(body, "(\$requestId: String!, \$code: String!) { userRecover(requestId: \$requestId, code: \$code) }" in body)
    }

    /** A user without an email holding 250 diamonds is offered the diamonds reward once: once claimed, it is not offered again. */
    @Test
    fun aClaimedDiamondsRewardIsNotOfferedAgain() {
        val c = (RuntimeEnvironment.getApplication() as App).component
        val user = c.userManagerProvider.get()
        runBlocking { user.updateUser { it.copy(email = null, diamonds = 250) } }
        val rewards = GetOtpRewards(user, c.sharedPrefsProvider.get())
        assertEquals(OtpRewardType.DIAMONDS, rewards.getPendingReward())
        rewards.claimReward(otpreward.OtpRewardType.Diamonds)
        assertNull(rewards.getPendingReward())
    }
}
