/*
 * Renders one division row of a league standings list in Compose. standingsContent places three
 * ConstraintLayout references: a body card, a step area below it, and a thin progress bar to its
 * left. divisionBody fills the card and uses divisionHeader for its top line. Card clicks report
 * the item's divisionId through onClick, and onTextClick is handed to RewardsContent. The
 * isLoading flag drives shimmer and loadingText in the header and rewards title; the item's own
 * isLoading only dims the card.
 */
package app.league.division

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import kotlin.random.Random
import kotlin.ranges.IntRange
import app.ui.chip.UserLogo
import app.media.loadingText
import extensions.shimmer
import placeholder.placeholderText as textOrPlaceholder
import app.modifiers.borderIf
import ui.autosize.RowSpacer as WeightSpacer
import rewards.RewardItem
import app.league.divisions.DivisionBar
import league.ui2.DivisionStepState
import league.ui2.LeagueItem.DivisionItem
import app.theme.AppFontFamily as DefaultFontFamily
import com.selmenix.squad.R

@Composable
public fun standingsContent(modifier: Modifier = Modifier, state: DivisionItem, isLoading: Boolean = false, onClick: Function1<String, Unit> = DefaultClickHandler.INSTANCE, onTextClick: Function1<String, Unit> = DefaultTextHandler.INSTANCE) {

      // Only the first item (index 0) gets 10dp of extra top padding; later rows get none.
      val topPadding = if(state.index == 0) 10.dp else 0.dp;
      ConstraintLayout(modifier = modifier.background(state.backgroundColor).padding(top = topPadding)) {
         // body and progress constrain each other. progress spans 22dp to 34dp horizontally, so
         // body starts 16dp later, at 50dp. body's top sits 16dp below the parent's top, which is
         // the height the progress bar fills.
         val (body, step, progress) = createRefs();
         divisionBody(modifier = Modifier.constrainAs(body) { ChipConstraints(progress) }, divisionItem = state, state = isLoading, onClick = onClick);
         // A null stepState is replaced by a default DivisionStepState, so RewardsContent always
         // gets a value. ActionConstraints still checks the original stepState.
         RewardsContent(modifier = Modifier.constrainAs(step) { ActionConstraints(body, state) }, state = state.stepState ?: DivisionStepState(), onClick = onTextClick);
         DivisionBar(Modifier.constrainAs(progress) { TitleConstraints(body) }, state.progress);
      }
      return;
   }
@Composable
public fun divisionHeader(modifier: Modifier = Modifier, divisionItem: DivisionItem, state: Boolean) {

      Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

         AsyncImage(model = divisionItem.image, contentDescription = null, modifier = Modifier.size(32.dp));

         Spacer(modifier = Modifier.width(8.dp));

         // The Int given to textOrPlaceholder is drawn from 5 to 25 inclusive each time this runs,
         // since nothing remembers it.
         Text(
            text = textOrPlaceholder(IntRange(5, 25).random(Random.Default), divisionItem.name),
            modifier = Modifier.shimmer(state),
            style = TextStyle(color = Color(0xFF32024F), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = DefaultFontFamily)
         );

         WeightSpacer();

         UserLogo(userIndex = divisionItem.userCount);

      }
      return;
   }
@Composable
public fun divisionBody(modifier: Modifier = Modifier, divisionItem: DivisionItem, state: Boolean = false, onClick: Function1<String, Unit> = NoOpStringHandler.INSTANCE) {

      val banner = divisionItem.description;
      // The rounded backgroundItem fill is applied only when a description exists. The outer
      // column then shows that colour behind the white card and the banner row.
      val bannerBackground = if(banner != null) Modifier.background(divisionItem.backgroundItem, RoundedCornerShape(16.dp)) else Modifier;

      // Alpha 0.5 while the item itself is loading dims everything, banner included, independently
      // of the shimmer flag.
      Column(
         modifier = modifier.alpha(if(divisionItem.isLoading) 0.5f else 1.0f).then(bannerBackground),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {

         // composed lets each card remember its own MutableInteractionSource for a ripple-free
         // clickable. Selected items also get a 2dp purple border through borderIf.
         Column(
            modifier = Modifier
               .composed {
                  // Clickable without a ripple indication
                  Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                     onClick(divisionItem.divisionId)
                  }
               }
               .fillMaxWidth()
               .background(Color.White, RoundedCornerShape(16.dp))
               .borderIf(divisionItem.isSelected, 2.dp, Color(0xFF702CE5), RoundedCornerShape(16.dp))
               .padding(12.dp)
         ) {

            divisionHeader(modifier = Modifier, divisionItem = divisionItem, state = state);

            // An empty rewards list skips the title, spacers and RewardItem, leaving only the
            // header in the card.
            if(divisionItem.rewards.isNotEmpty()) {

               Spacer(modifier = Modifier.height(8.dp));
               Text(
                  text = loadingText(stringResource(id = R.string.league_division_end_of_period_rewards_title), 12, state),
                  modifier = Modifier.shimmer(state),
                  style = TextStyle(color = Color(0xFF32024F).copy(alpha = 0.5f), fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = DefaultFontFamily)
               );
               Spacer(modifier = Modifier.height(4.dp));
               RewardItem(Modifier.height(48.dp), divisionItem.rewards, 4, 1, 12.sp);

            }
         }

         // The banner row sits below the white card on the backgroundItem fill and shows title,
         // 24dp icon and time in white.
         if(banner != null) {

            Row(modifier = Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
               Text(text = banner.title, style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = DefaultFontFamily));
               Spacer(modifier = Modifier.width(8.dp));
               AsyncImage(model = banner.icon, contentDescription = null, modifier = Modifier.size(24.dp));
               Spacer(modifier = Modifier.width(8.dp));
               Text(text = banner.time, style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = DefaultFontFamily));
            }

         }
      }
      return;
   }
