package userinfo

import app.competition.models.UserModel
import app.competition.models.UserPersonnalRankingArchive

object UserInfoMapper {
    /** The user's last archived competition league ranking, which names the period that ended. */
    fun mapRankingArchive(user: UserModel): UserPersonnalRankingArchive? = user.personalRankingArchive
}
