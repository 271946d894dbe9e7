package registration

/**
 * The converter the activity component hands to the challenge view models (LorroLixViewModel,
 * LeaderboardDetailViewModel); they hold it and call nothing on it.
 */
class RegistrationConverter
