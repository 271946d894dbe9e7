package profile

/** Entry point that the fragment component (SocialFragmentComponent) lists; it adds no methods. */
interface ProfileFragmentFactory
