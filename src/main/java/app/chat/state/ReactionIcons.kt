package app.chat.state

import androidx.annotation.DrawableRes
import com.selmenix.squad.R

@DrawableRes
fun ReactionType.reactionDrawable(): Int {
    // No else branch: a new ReactionType will not compile until it is mapped here.
    return when (this) {
        ReactionType.FIRE -> R.drawable.ic_reaction_fire
        ReactionType.LAUGH -> R.drawable.ic_reaction_laugh
        ReactionType.OMG -> R.drawable.ic_reaction_omg
        ReactionType.ANGRY -> R.drawable.ic_reaction_angry
        ReactionType.POOP -> R.drawable.ic_reaction_poop
    }
}
