package dranovio.mapping

/** The member use case that the Dagger graph hands to user.social.UserSocialService; the service reads no member of it. */
class GetDranoVioMemberUseCase
