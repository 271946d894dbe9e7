/*
 * Holds one user's profile as a value object built only from read-only constructor properties,
 * with small nested classes for the object and list fields it carries. Each class writes out its
 * own equals, hashCode and toString. These compare, hash and print every constructor property in
 * declaration order, so two instances built from equal values are equal and hash alike. Many
 * nested types pair a `__typename` string with one payload object and compare on both. No state is
 * shared between instances and no call order is required.
 */
package app.graphql2

import scalars.LocalDate
import scalars.Timestamp
import app.inputs.AvatarFrame

/**
 * Non-null properties must be supplied at construction, while nullable ones such as region,
 * league, flags or avatarFrame may be absent. List properties may be empty, and an empty list is
 * never equal to a non-empty one. assets is typed with the Asset class nested in UserInfo, not the
 * User.Asset declared below, so values of the two types are not interchangeable here.
 */
class User(
    val publicId: String,
    val telsaTo: Boolean?,
    val name: String,
    val region: String?,
    val preferredRegion: String?,
    val language: String?,
    val bankroll: Long,
    val xp: Int,
    val isTroll: Boolean,
    val nextLevelXp: Int?,
    val diamonds: Int,
    val weekDiamondDays: Int,
    val weekDiamondDaysUnlocked: Int,
    val weekDaysPlayed: List<String>,
    val winRate: Int,
    val betsCount: Int,
    val level: Int,
    val division: Int,
    val betsWonCount: Int,
    val phone: String?,
    val friendsCount: Int,
    val isModerator: Boolean,
    val bestRank: Int?,
    val avatar2d: String?,
    val isAvatar2dDefault: Boolean?,
    val createdAt: LocalDate,
    val cardsCount: Int,
    val diamondsLocked: Int,
    val bestDivision: Int?,
    val bestLevel: Int?,
    val assets: List<UserInfo.Asset>,
    val newCards: List<NewCard>,
    val referredCount: Int,
    val referredClaim: Int,
    val league: League?,
    val rankings: List<Ranking>,
    val rankingsArchives: List<RankingsArchive>,
    val leaderboardRankingsArchives: List<LeaderboardRankingsArchive>,
    val notificationStops: List<String>,
    val periodCompetitionInfos: PeriodCompetitionInfos?,
    val canClaimSelmeNix: Boolean,
    val canClaimSelmeNixAds: Boolean,
    val flags: Flags?,
    val competitionInfos: CompetitionInfos?,
    val dranoVioRequestReceivedCount: Int?,
    val clubSubscription: ClubSubscription?,
    val avatarFrame: AvatarFrame?
) {
    /**
     * Checks properties one by one in declaration order and returns false at the first mismatch,
     * so the cost depends on how early two users differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The `!is` test also rejects null. Since User is not open, no subclass instance can reach
        // the property checks.
        if (other !is User) return false
    
        if (publicId != other.publicId) return false
        // Nullable Booleans compare on three states: null equals only null, and null is unequal to
        // both true and false.
        if (telsaTo != other.telsaTo) return false
        if (name != other.name) return false
        if (region != other.region) return false
        if (preferredRegion != other.preferredRegion) return false
        if (language != other.language) return false
        // bankroll is a Long compared by value, so 5L on both sides is equal even when the two
        // values are separate boxed objects.
        if (bankroll != other.bankroll) return false
        if (xp != other.xp) return false
        if (isTroll != other.isTroll) return false
        if (nextLevelXp != other.nextLevelXp) return false
        if (diamonds != other.diamonds) return false
        if (weekDiamondDays != other.weekDiamondDays) return false
        if (weekDiamondDaysUnlocked != other.weekDiamondDaysUnlocked) return false
        // List equality compares element by element and in order, so ["MON", "TUE"] and ["TUE",
        // "MON"] make two users unequal.
        if (weekDaysPlayed != other.weekDaysPlayed) return false
        if (winRate != other.winRate) return false
        if (betsCount != other.betsCount) return false
        if (level != other.level) return false
        if (division != other.division) return false
        if (betsWonCount != other.betsWonCount) return false
        if (phone != other.phone) return false
        if (friendsCount != other.friendsCount) return false
        if (isModerator != other.isModerator) return false
        if (bestRank != other.bestRank) return false
        if (avatar2d != other.avatar2d) return false
        if (isAvatar2dDefault != other.isAvatar2dDefault) return false
        // createdAt equality rests on the equals of the LocalDate type imported from scalars.
        if (createdAt != other.createdAt) return false
        if (cardsCount != other.cardsCount) return false
        if (diamondsLocked != other.diamondsLocked) return false
        if (bestDivision != other.bestDivision) return false
        if (bestLevel != other.bestLevel) return false
        // Lists of nested wrappers compare each element with that wrapper's own equals, which in
        // turn compares `__typename` and the payload.
        if (assets != other.assets) return false
        if (newCards != other.newCards) return false
        if (referredCount != other.referredCount) return false
        if (referredClaim != other.referredClaim) return false
        if (league != other.league) return false
        if (rankings != other.rankings) return false
        if (rankingsArchives != other.rankingsArchives) return false
        if (leaderboardRankingsArchives != other.leaderboardRankingsArchives) return false
        if (notificationStops != other.notificationStops) return false
        if (periodCompetitionInfos != other.periodCompetitionInfos) return false
        if (canClaimSelmeNix != other.canClaimSelmeNix) return false
        if (canClaimSelmeNixAds != other.canClaimSelmeNixAds) return false
        if (flags != other.flags) return false
        if (competitionInfos != other.competitionInfos) return false
        // null and 0 are unequal here, so a missing count and a zero count give different users.
        if (dranoVioRequestReceivedCount !=
                other.dranoVioRequestReceivedCount) return false
        if (clubSubscription != other.clubSubscription) return false
        if (avatarFrame != other.avatarFrame) return false
        return true
    }

    /**
     * Folds each property into an Int as result = 31 * result + hash, in the same order and over
     * the same properties as equals. That keeps equal users hashing alike, so any new property
     * must be added to both methods. Because each step multiplies by 31, swapping the values of
     * two properties usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = publicId.hashCode()
        // A null Boolean adds 0, while false adds 1237 and true adds 1231, so all three states of
        // telsaTo contribute differently.
        result = 31 * result + (telsaTo?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (preferredRegion?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        // Long.hashCode xors the high and low 32 bits. A bankroll of 5 contributes 5, and a value
        // of 2^32 contributes 1.
        result = 31 * result + (bankroll.hashCode())
        result = 31 * result + (xp.hashCode())
        result = 31 * result + (isTroll.hashCode())
        result = 31 * result + (nextLevelXp?.hashCode() ?: 0)
        result = 31 * result + (diamonds.hashCode())
        result = 31 * result + (weekDiamondDays.hashCode())
        result = 31 * result + (weekDiamondDaysUnlocked.hashCode())
        // A List hash depends on its elements and their order, matching the ordered comparison in
        // equals. An empty list contributes 1.
        result = 31 * result + (weekDaysPlayed.hashCode())
        result = 31 * result + (winRate.hashCode())
        result = 31 * result + (betsCount.hashCode())
        result = 31 * result + (level.hashCode())
        result = 31 * result + (division.hashCode())
        result = 31 * result + (betsWonCount.hashCode())
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (friendsCount.hashCode())
        result = 31 * result + (isModerator.hashCode())
        result = 31 * result + (bestRank?.hashCode() ?: 0)
        result = 31 * result + (avatar2d?.hashCode() ?: 0)
        result = 31 * result + (isAvatar2dDefault?.hashCode() ?: 0)
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (cardsCount.hashCode())
        result = 31 * result + (diamondsLocked.hashCode())
        result = 31 * result + (bestDivision?.hashCode() ?: 0)
        result = 31 * result + (bestLevel?.hashCode() ?: 0)
        result = 31 * result + (assets.hashCode())
        result = 31 * result + (newCards.hashCode())
        result = 31 * result + (referredCount.hashCode())
        result = 31 * result + (referredClaim.hashCode())
        result = 31 * result + (league?.hashCode() ?: 0)
        result = 31 * result + (rankings.hashCode())
        result = 31 * result + (rankingsArchives.hashCode())
        result = 31 * result + (leaderboardRankingsArchives.hashCode())
        result = 31 * result + (notificationStops.hashCode())
        result = 31 * result + (periodCompetitionInfos?.hashCode() ?: 0)
        result = 31 * result + (canClaimSelmeNix.hashCode())
        result = 31 * result + (canClaimSelmeNixAds.hashCode())
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + (competitionInfos?.hashCode() ?: 0)
        result = 31 * result + (dranoVioRequestReceivedCount?.hashCode() ?: 0)
        result = 31 * result + (clubSubscription?.hashCode() ?: 0)
        result = 31 * result + (avatarFrame?.hashCode() ?: 0)
        // The multiplications overflow and wrap silently in Int arithmetic, so negative results
        // are normal and carry no meaning.
        return result
    }

    /**
     * Prints every property as name=value in declaration order, with nested objects and lists
     * rendered through their own toString. A null property prints as the word null.
     */
    override fun toString(): String {
        return "User(" +
          "publicId=$publicId, telsaTo=$telsaTo, name=$name, region=$region, preferredRegion=$preferredRegion, language=$language, bankroll=$bankroll, xp=$xp, isTroll=$isTroll, nextLevelXp=$nextLevelXp, diamonds=$diamonds, weekDiamondDays=$weekDiamondDays, weekDiamondDaysUnlocked=$weekDiamondDaysUnlocked, weekDaysPlayed=$weekDaysPlayed, winRate=$winRate, betsCount=$betsCount, level=$level, division=$division, betsWonCount=$betsWonCount, phone=$phone, friendsCount=$friendsCount, isModerator=$isModerator, bestRank=$bestRank, avatar2d=$avatar2d, isAvatar2dDefault=$isAvatar2dDefault, createdAt=$createdAt, cardsCount=$cardsCount, diamondsLocked=$diamondsLocked, bestDivision=$bestDivision, bestLevel=$bestLevel, assets=$assets, newCards=$newCards, referredCount=$referredCount, referredClaim=$referredClaim, league=$league, rankings=$rankings, rankingsArchives=$rankingsArchives, leaderboardRankingsArchives=$leaderboardRankingsArchives, notificationStops=$notificationStops, periodCompetitionInfos=$periodCompetitionInfos, canClaimSelmeNix=$canClaimSelmeNix, canClaimSelmeNixAds=$canClaimSelmeNixAds, flags=$flags, competitionInfos=$competitionInfos, dranoVioRequestReceivedCount=$dranoVioRequestReceivedCount, clubSubscription=$clubSubscription, avatarFrame=$avatarFrame" +
            ")"
    }

    /**
     * Pairs a `__typename` string with one UserAsset. Two Assets are equal only when both parts
     * match, so the same userAsset under a different `__typename` is a different Asset.
     */
    class Asset(
        val __typename: String, val userAsset: UserAsset
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false
    
            if (__typename != other.__typename) return false
            if (userAsset != other.userAsset) return false
            return true
        }

        /**
         * The hash is 31 times the `__typename` hash plus the userAsset hash, mirroring the two
         * checks in equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (userAsset.hashCode())
            return result
        }

        override fun toString(): String {
            return "Asset(" +
              "__typename=$__typename, userAsset=$userAsset" +
                ")"
        }
    }

    /**
     * Wraps one UserCard with its `__typename`, following the same two-field equality and hashing
     * pattern as Asset.
     */
    class NewCard(
        val __typename: String, val userCard: UserCard
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewCard) return false
    
            if (__typename != other.__typename) return false
            if (userCard != other.userCard) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (userCard.hashCode())
            return result
        }

        override fun toString(): String {
            return "NewCard(" +
              "__typename=$__typename, userCard=$userCard" +
                ")"
        }
    }

    /**
     * Describes the league the user belongs to. rewards is always present but may be empty, while
     * activeEvent and referrerPeriod may be null.
     */
    class League(
        val id: String, val timezone: String, val rewards: List<Reward>,
        val activeEvent: ActiveEvent?, val referrerPeriod: ReferrerPeriod?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is League) return false
    
            if (id != other.id) return false
            if (timezone != other.timezone) return false
            // rewards compares in order, so the same rewards listed in a different sequence make
            // two leagues unequal.
            if (rewards != other.rewards) return false
            if (activeEvent != other.activeEvent) return false
            if (referrerPeriod != other.referrerPeriod) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (timezone.hashCode())
            result = 31 * result + (rewards.hashCode())
            // A null activeEvent or referrerPeriod adds 0, the same as any non-null value whose
            // hash happens to be 0. equals still tells those two cases apart.
            result = 31 * result + (activeEvent?.hashCode() ?: 0)
            result = 31 * result + (referrerPeriod?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "League(" +
              "id=$id, timezone=$timezone, rewards=$rewards, activeEvent=$activeEvent," +
              " referrerPeriod=$referrerPeriod" +
                ")"
        }
    }

    /**
     * Wraps one RankingReward with its `__typename` and follows the same two-field equality and
     * hashing pattern as Asset.
     */
    class Reward(
        val __typename: String, val rankingReward: RankingReward
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reward) return false
    
            if (__typename != other.__typename) return false
            if (rankingReward != other.rankingReward) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (rankingReward.hashCode())
            return result
        }

        override fun toString(): String {
            return "Reward(" +
              "__typename=$__typename, rankingReward=$rankingReward" +
                ")"
        }
    }

    /**
     * Identified only by id, so two ActiveEvents with the same id string are equal.
     */
    class ActiveEvent(
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveEvent) return false
    
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            // With one property the hash is exactly the id's String hash, with no 31 multiplier
            // applied.
            var result = id.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActiveEvent(" +
              "id=$id" +
                ")"
        }
    }

    /**
     * Inside this class the simple name Ranking means this class itself. The payload type is
     * therefore spelled app.graphql2.Ranking to reach the package-level class.
     */
    class Ranking(
        val __typename: String, val ranking: app.graphql2.Ranking
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ranking) return false
    
            if (__typename != other.__typename) return false
            if (ranking != other.ranking) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (ranking.hashCode())
            return result
        }

        override fun toString(): String {
            return "Ranking(" +
              "__typename=$__typename, ranking=$ranking" +
                ")"
        }
    }

    /**
     * Pairs a RankingArchiveLight with its `__typename`, and User.rankingsArchives holds an
     * ordered list of these.
     */
    class RankingsArchive(
        val __typename: String, val rankingArchiveLight: RankingArchiveLight
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankingsArchive) return false
    
            if (__typename != other.__typename) return false
            if (rankingArchiveLight != other.rankingArchiveLight) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (rankingArchiveLight.hashCode())
            return result
        }

        override fun toString(): String {
            return "RankingsArchive(" +
              "__typename=$__typename, rankingArchiveLight=$rankingArchiveLight" +
                ")"
        }
    }

    /**
     * Pairs a RankingArchiveDetail with its `__typename`, and User.leaderboardRankingsArchives
     * holds an ordered list of these.
     */
    class LeaderboardRankingsArchive(
        val __typename: String, val rankingArchiveDetail: RankingArchiveDetail
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LeaderboardRankingsArchive) return false
    
            if (__typename != other.__typename) return false
            if (rankingArchiveDetail != other.rankingArchiveDetail) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (rankingArchiveDetail.hashCode())
            return result
        }

        override fun toString(): String {
            return "LeaderboardRankingsArchive(" +
              "__typename=$__typename, rankingArchiveDetail=$rankingArchiveDetail" +
                ")"
        }
    }

    /**
     * Wraps a UserPeriodCompetitionLeague with its `__typename`. The whole wrapper is nullable on
     * User, but the payload inside it is not.
     */
    class PeriodCompetitionInfos(
        val __typename: String, val userPeriodCompetitionLeague: UserPeriodCompetitionLeague
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeriodCompetitionInfos) return false
    
            if (__typename != other.__typename) return false
            if (userPeriodCompetitionLeague != other.userPeriodCompetitionLeague) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (userPeriodCompetitionLeague.hashCode())
            return result
        }

        override fun toString(): String {
            return "PeriodCompetitionInfos(" +
              "__typename=$__typename, userPeriodCompetitionLeague=$userPeriodCompetitionLeague" +
                ")"
        }
    }

    /**
     * Its single nullable Boolean has three distinct states. null, true and false each compare
     * unequal to the other two.
     */
    class Flags(
        val isUsingNewCoreMechanics: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Flags) return false
    
            if (isUsingNewCoreMechanics != other.isUsingNewCoreMechanics) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is 0 for null, 1231 for true and 1237 for false.
            var result = isUsingNewCoreMechanics?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Flags(" +
              "isUsingNewCoreMechanics=$isUsingNewCoreMechanics" +
                ")"
        }
    }

    /**
     * Holds a numbered period with a weight and begin and end Timestamps. The constructor does not
     * check that periodBegin comes before periodEnd.
     */
    class ReferrerPeriod(
        val id: Int, val weight: Int, val periodBegin: Timestamp, val periodEnd: Timestamp
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferrerPeriod) return false
    
            if (id != other.id) return false
            if (weight != other.weight) return false
            if (periodBegin != other.periodBegin) return false
            if (periodEnd != other.periodEnd) return false
            return true
        }

        override fun hashCode(): Int {
            // For id 1 and weight 2 the first two steps give 31 * 1 + 2 = 33. That value is then
            // multiplied by 31 before each Timestamp hash is added.
            var result = id.hashCode()
            result = 31 * result + (weight.hashCode())
            result = 31 * result + (periodBegin.hashCode())
            result = 31 * result + (periodEnd.hashCode())
            return result
        }

        override fun toString(): String {
            return "ReferrerPeriod(" +
              "id=$id, weight=$weight, periodBegin=$periodBegin, periodEnd=$periodEnd" +
                ")"
        }
    }

    /**
     * hasPastPeriodRewardsToClaim is typed as a nullable String, so it compares as text: "true"
     * and "TRUE" are unequal, and null differs from both.
     */
    class CompetitionInfos(
        val hasPastPeriodRewardsToClaim: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompetitionInfos) return false
    
            if (hasPastPeriodRewardsToClaim != other.hasPastPeriodRewardsToClaim) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hasPastPeriodRewardsToClaim?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "CompetitionInfos(" +
              "hasPastPeriodRewardsToClaim=$hasPastPeriodRewardsToClaim" +
                ")"
        }
    }

    /**
     * Holds a subscription's serial number and its start Timestamp, and both take part in
     * equality.
     */
    class ClubSubscription(
        val serial: Int, val startedAt: Timestamp
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClubSubscription) return false
    
            if (serial != other.serial) return false
            if (startedAt != other.startedAt) return false
            return true
        }

        override fun hashCode(): Int {
            // For serial 3 the hash becomes 31 * 3 = 93 plus the startedAt hash, so two
            // subscriptions that start at the same moment still hash apart when their serials
            // differ.
            var result = serial.hashCode()
            result = 31 * result + (startedAt.hashCode())
            return result
        }

        override fun toString(): String {
            return "ClubSubscription(" +
              "serial=$serial, startedAt=$startedAt" +
                ")"
        }
    }
}
