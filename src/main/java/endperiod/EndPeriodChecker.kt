package endperiod

import account.sync.UserSync
import userinfo.UserInfoMapper

class EndPeriodChecker(
    private val sharedPrefs: EndPeriodPrefs,
    private val userManager: UserSync,
) {
    fun shouldShowEndPeriod(): Boolean {
        // A user with an empty publicId counts as absent, so no end period is shown.
        val currentUser = userManager.userState.value?.takeIf { it.publicId.isNotEmpty() }
        val userInfo = currentUser?.let { UserInfoMapper.mapRankingArchive(it) }

        // A user without a league period never gets the end-period screen.
        val periodId = userInfo?.competitionLeague?.periodId

        // The end of a period is shown only if its id has not been stored yet.
        return if (periodId != null) {
            sharedPrefs
                .prefs
                .getStringSet("end_period_display", emptySet()).orEmpty()
                .contains(periodId)
                .not()
        } else false
    }

}
