/*
 * Draws a dust image under a half-transparent light image, both filling a box that spins and
 * gently breathes without end. Two independent infinite transitions drive the motion. One scales
 * the box between 1 and 1.05 over 500 ms each way. The other turns it a full 360 degrees every 15
 * seconds. The graphics layer applies both rotation and scale to the whole box, so the two images
 * move as one.
 */
package carddetails

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.selmenix.squad.R

@Composable
fun RewardContent(modifier: Modifier = Modifier) {
  val rotateTransition = rememberInfiniteTransition(label = "rotateTransition")
  val scaleTransition = rememberInfiniteTransition(label = "scaleTransition")

  // Reverse mode plays the tween forward and then backward, so one full grow-and-shrink cycle
  // takes 1000 ms.
  val scaleAnimated by scaleTransition.animateFloat(
    initialValue = 1f,
    targetValue = 1.05f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 500, easing = LinearEasing),
      repeatMode = RepeatMode.Reverse,
    ),
    label = "scaleAnimated",
  )

  // Restart jumps from 360 straight back to 0. Both angles are the same orientation, so the spin
  // looks continuous.
  val rotateAnimated by rotateTransition.animateFloat(
    initialValue = 0f,
    targetValue = 360f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = ReverseTransitionRewardPeriod, easing = LinearEasing),
      repeatMode = RepeatMode.Restart,
    ),
    label = "rotateAnimated",
  )

  Box(
    modifier = modifier.graphicsLayer {
      rotationZ = rotateAnimated
      scaleX = scaleAnimated
      scaleY = scaleAnimated
    },
    contentAlignment = Alignment.TopStart,
  ) {
    Image(
      painter = painterResource(id = R.drawable.img_dust),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
    )

    // Drawn after the dust, so it sits on top of it at half opacity.
    Image(
      painter = painterResource(id = R.drawable.img_light_reward),
      contentDescription = null,
      modifier = Modifier.fillMaxSize().alpha(0.5f),
    )
  }
}

/**
 * Time in milliseconds for one full turn.
 */
private const val ReverseTransitionRewardPeriod = 15_000
