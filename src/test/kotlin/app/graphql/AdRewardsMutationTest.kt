/*
 * Checks that the two ad-reward mutations' adapters read their date fields as LocalDateTime values
 * through the DateTime adapter registered below, and that a parsed claim composed back to JSON
 * parses again to an equal value. Both tests parse literal JSON with the same adapters, so no
 * server is involved.
 */
package app.graphql

import app.inputs.DateTimeScalar
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import scalars.DateScalarAdapters

/** The answers to a watched ad (the coins ad's claim, the card-pack ad's reward) as their operations' adapters read them: their next date. */
class AdRewardsMutationTest {
    /**
     * Both tests pass this set to parse and compose, so every DateTime field goes through
     * dateTimeAdapter and is reached through its raw value.
     */
    private val scalars = CustomScalarAdapters.Builder()
        .add(DateTimeScalar.dateTimeScalar, DateScalarAdapters.dateTimeAdapter)
        .build()
    /**
     * The quotes are part of the value so it drops into the JSON as a string; the tests expect it
     * to read as 2 January 2026 at 08:00.
     */
    private val next = "\"2026-01-02T08:00:00.000Z\""

    @Test
    fun theNextClaimAndTheNextRewardAreDateTimes() {
        val claim = ClaimSelmeNixMutation().parseJsonResponse("""{"data":{"claimSelmeNixAds":{"coins":20,"nextClaim":$next}}}""", scalars)
        // nextClaim is nullable in this operation, hence the !!, while nextRewardAvailable below
        // is read without one.
        assertEquals(LocalDateTime.of(2026, 1, 2, 8, 0), claim.dataAssertNoErrors.claimSelmeNixAds.nextClaim!!.raw)
        val reward = RewardedAdsWatchedMutation("P1").parseJsonResponse(
            """{"data":{"rewardedAdsWatched":{"id":"P1","nextRewardAvailable":$next,"gifts":[]}}}""", scalars)
        assertEquals(LocalDateTime.of(2026, 1, 2, 8, 0), reward.dataAssertNoErrors.rewardedAdsWatched.nextRewardAvailable.raw)
    }

    @Test
    fun theNextClaimIsWrittenBackAsTheDateItWasRead() {
        val claim = ClaimSelmeNixMutation().parseJsonResponse("""{"data":{"claimSelmeNixAds":{"coins":20,"nextClaim":$next}}}""", scalars).dataAssertNoErrors
        // The written text is parsed again with the same scalars and must give equal data, so the
        // date adapter's write side has to produce a string its read side maps back to the same
        // LocalDateTime.
        val written = buildJsonString { ClaimSelmeNixMutation().composeJsonResponse(this, claim, scalars) }
        assertEquals(claim, ClaimSelmeNixMutation().parseJsonResponse(written, scalars).dataAssertNoErrors)
    }
}
