package start

import androidx.navigation.fragment.NavHostFragment
import com.selmenix.otp.OTPActivity
import com.selmenix.otp.OTPPhoneCodeFragment
import com.selmenix.otp.OTPPhoneFragment
import com.selmenix.squad.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.GameServer
import server.startTestServer
import server.stopTestServer

/** OTPActivity's phone step: a typed number and Continue send the number to the server, whose request id opens the code step. */
@RunWith(RobolectricTestRunner::class)
class OtpFlowTest {
    companion object {
        private var server: GameServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startTestServer("ValidatePhoneNumberAndroid" to """{"validatePhoneNumber":"req-1"}""")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = stopTestServer(server)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun continueSendsThePhoneAndOpensTheCodeStep() {
        val intent = OTPActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val activity = Robolectric.buildActivity(OTPActivity::class.java, intent).setup().get()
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
}
