package invite

/** Entry point that the activity component (SocialComponent) lists; it adds no methods. */
interface InviteFactory
