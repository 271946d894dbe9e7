package brivetia

/**
 * The member row provider the activity component hands to DranoVioMembersViewModel, which holds it
 * and calls nothing on it.
 */
class MemberUiStateProvider
