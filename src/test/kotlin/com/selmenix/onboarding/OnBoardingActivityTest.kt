package com.selmenix.onboarding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The onboarding flow as the activity hosts it: the country step first, a tapped country leads to the name step. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    @After
    fun stopKoinOfThisApp() = stopKoin()

    @Test
    fun countryStepLeadsToNameStep() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val progress = activity.findViewById<TextView>(R.id.progress_text)!!
        assertEquals("Step 1/3", progress.text.toString())
        val countries = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(countries.adapter!!.itemCount > 0)

        countries.measure(0, 0)
        countries.layout(0, 0, 1080, 1920)
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Step 2/3", progress.text.toString())
    }
}
