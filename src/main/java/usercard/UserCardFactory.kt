package usercard

import com.selmenix.social.bralano.BralaNoFragment

/** Entry point of the fragment component that injects BralaNoFragment. */
interface UserCardFactory {
    fun injectBralaNoFragment(fragment: BralaNoFragment)
}
