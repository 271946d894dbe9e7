package deeplink

/*
 * The routes (app.routes) name the no-argument responses by screen; the screens that handle them
 * (HomeIntentProcessor, ChallengesViewModel, TelsaToViewModel, PrivateProfilePagerViewModel) know them by number.
 * Read from what each handler does with it: games, feed, squads tab (+ join for the public list), challenges tab 0
 * and 1, shop tab (09 also from the games' out-of-coins link), the profile stats tab, the avatar builder's two,
 * the season pass screen. Within a group that every handler treats alike (the five store sections, the friends
 * screen, the pass screen) the order is guessed. 11 and 18 are only published inside the app.
 */
internal typealias AddFriendDeeplinkResponse = NoArgDeeplinkResponse01
internal typealias FriendCodeDeeplinkResponse = NoArgDeeplinkResponse01
internal typealias FriendsDeeplinkResponse = NoArgDeeplinkResponse13
internal typealias PassDeeplinkResponse = NoArgDeeplinkResponse02
internal typealias TelsaToDeeplinkResponse = NoArgDeeplinkResponse15
internal typealias StoreBoostersDeeplinkResponse = NoArgDeeplinkResponse03
internal typealias StoreBundlesDeeplinkResponse = NoArgDeeplinkResponse04
internal typealias StoreCollectionsDeeplinkResponse = NoArgDeeplinkResponse06
internal typealias StoreDailyDealsDeeplinkResponse = NoArgDeeplinkResponse08
internal typealias StorePacksDeeplinkResponse = NoArgDeeplinkResponse10
internal typealias StoreDeeplinkResponse = NoArgDeeplinkResponse09
internal typealias AvatarDeeplinkResponse = NoArgDeeplinkResponse05
internal typealias AvatarEditorDeeplinkResponse = NoArgDeeplinkResponse07
internal typealias SquadsDeeplinkResponse = NoArgDeeplinkResponse12
internal typealias PublicSquadsDeeplinkResponse = NoArgDeeplinkResponse22
internal typealias LeaderboardsDeeplinkResponse = NoArgDeeplinkResponse14
internal typealias TormeFenDeeplinkResponse = NoArgDeeplinkResponse19
internal typealias GamesDeeplinkResponse = NoArgDeeplinkResponse16
internal typealias HighlightsDeeplinkResponse = NoArgDeeplinkResponse17
internal typealias StatsDeeplinkResponse = NoArgDeeplinkResponse20
internal typealias DressingDeeplinkResponse = NoArgDeeplinkResponse21

// The home screen's name for the live content link (live/<id>).
internal typealias ContentDeeplinkResponse = LiveContentDeeplinkResponse

// The private challenges list's name for the challenge link (private_challenges/<id>), which the home screen leaves
// to it.
internal typealias DranoVioShareDeeplinkResponse = DranoVioDetailDeeplinkResponse
