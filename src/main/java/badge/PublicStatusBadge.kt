package badge

import app.squad.model.PublicStatus
import com.selmenix.squad.R

/** The badge drawn next to a public squad member of this standing; starters and normal members have none. */
fun PublicStatus.badgeRes(): Int? = when (this) {
    PublicStatus.Starter, PublicStatus.Normal -> null
    PublicStatus.Player -> R.drawable.ic_badge_player
    PublicStatus.Champ -> R.drawable.ic_badge_champ
}
