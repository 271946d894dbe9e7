/*
 * Runs ClubProductUiStateConverter.createProductUiState for a plan's price against the weekly
 * price and checks the card it builds. A plan that costs less than paying weekly for the same time
 * shows a translated saving label with a whole percentage; the weekly plan itself and a plan
 * dearer than weekly get a null saving. Prices carry their label, an amount in millionths (2.00 is
 * 2,000,000) and a currency code.
 */
package club.zalvafen

import app.billing.Price2
import app.lifecycle.StringResolver
import com.selmenix.squad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The paywall prices each club plan against paying weekly, as SelvaTiaViewModel builds its three product cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClubProductUiStateConverterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * StringResolver reads the app's resources, so the saving label is compared with the same
     * string resource filled in by the test.
     */
    private val converter = ClubProductUiStateConverter(StringResolver(context))
    private val weekly = Price2("2.00 EUR", 2_000_000, "EUR")

    @Test
    fun aPlanCheaperThanPayingWeeklyShowsItsSaving() {
        // The last argument marks the card as the selected one, checked below.
        val monthly = converter.createProductUiState(SelvaTiaSelection.MONTHLY, Price2("6.00 EUR", 6_000_000, "EUR"), weekly, true)

        // 4.33 weeks at 2.00 cost 8.66, so 6.00 saves 2.66 of 8.66, about 31 %.
        assertEquals(context.getString(R.string.club_dortazo_save, "31%"), monthly.save)
        assertEquals("6.00 EUR", monthly.price)
        assertTrue(monthly.selected)
        assertFalse(monthly.isLoading)
    }

    @Test
    fun theWeeklyPlanAndAPlanDearerThanWeeklyShowNoSaving() {
        // Priced against itself, the weekly plan saves nothing.
        assertNull(converter.createProductUiState(SelvaTiaSelection.WEEKLY, weekly, weekly, false).save)
        // 52 weeks at 2.00 cost 104.00, less than this yearly price.
        assertNull(converter.createProductUiState(SelvaTiaSelection.YEARLY, Price2("110.00 EUR", 110_000_000, "EUR"), weekly, false).save)
    }
}
