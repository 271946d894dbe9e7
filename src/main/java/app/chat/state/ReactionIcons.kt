/*
 * Maps each ReactionType to the drawable resource shown for it.
 */
package app.chat.state

import androidx.annotation.DrawableRes
import com.selmenix.squad.R

@DrawableRes
fun ReactionType.reactionDrawable(): Int {
    // The when has no else branch, so adding a ReactionType fails to compile until it gets an icon
    // here.
    return when (this) {
        ReactionType.Fire -> R.drawable.ic_reaction_fire
        ReactionType.Laugh -> R.drawable.ic_reaction_laugh
        ReactionType.Scared -> R.drawable.ic_reaction_omg
        ReactionType.Angry -> R.drawable.ic_reaction_angry
        ReactionType.Poop -> R.drawable.ic_reaction_poop
    }
}
