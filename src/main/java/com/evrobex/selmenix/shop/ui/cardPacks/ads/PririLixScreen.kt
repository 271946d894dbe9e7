/*
 * Shows a card-pack offer row whose action slot is either a button, labelled free when isClub is
 * set or offering to watch an ad otherwise, or a text label. PririLixContent gets
 * PririLixViewModel, renders its uiStateFlow and reacts to its one-shot actions. ShowAds loads a
 * CardPack ad through the service from LocalAdsService and hands the result to handleAdsEvent,
 * while ShowGift passes the rewards up to onRewards. PririLixDetails draws only from
 * PririLixUiState, routes clicks to onButtonClick, and shows placeholders while the title,
 * subtitle or label text is empty.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdsRepository as AdsService
import ads.LocalAdsService
import app.button.AnimatedButton
import app.button.ButtonsTypeText
import app.modifiers.scaleClickable
import coil.compose.AsyncImage
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.R
import app.content.ContentItem
import kotlinx.coroutines.launch
import app.lifecycle.collectWithLifecycle
import app.media.placeholder
import androidx.compose.ui.platform.testTag
import placeholder.placeholderText
import app.theme.AppFontFamily
import app.ui.transition.Crossfade

@Composable
fun PririLixContent(
    onRewards: (RewardsUiState) -> Unit = {},
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model and its state survive recomposition.
    val viewModel: PririLixViewModel = viewModel()
    viewModel.BindLifecycle()

    val uiState by viewModel.uiStateFlow.collectAsState()
    // This must be composed inside an Activity, because loadAd takes the Activity and the `as`
    // cast throws if the context is anything else.
    val activity = LocalContext.current as Activity
    // This scope belongs to the composition, so an ad load still running when this content leaves
    // the screen is cancelled, and handleAdsEvent is then never called for it.
    val scope = rememberCoroutineScope()
    val adsService = LocalAdsService.current

    viewModel.collectWithLifecycle { action ->
        when (action) {
            is PririLixAction.ShowAds -> {
                scope.launch {
                    // loadAd suspends until the ad flow ends, and only then is its event fed back
                    // to the view model, so ad results always reach the view model after the
                    // request, on this scope.
                    val event = adsService.loadAd(activity, AdsService.AdsType.CardPack)
                    viewModel.handleAdsEvent(event)
                }
            }
            is PririLixAction.ShowGift -> onRewards(action.rewards)
        }
    }

    // Rendering is delegated to a function that takes only state and a callback, so it can be
    // driven by any PririLixUiState without a view model.
    PririLixDetails(
        uiState = uiState,
        onButtonClick = viewModel::onButtonClick,
    )
}

@Composable
fun PririLixDetails(
    onButtonClick: () -> Unit = {},
    uiState: PririLixUiState,
) {
    // Modifier order matters here. The first padding sits outside the clickable area and the
    // background, so it acts as a margin. The second padding insets the content inside the purple
    // shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(80.dp)
            .scaleClickable(
                testTag = "PririLix",
                enabled = uiState.buttonState is PririLixButtonState.Button,
                onClick = onButtonClick,
            )
            .background(Color(0xFF53017E), RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is given, so accessibility services treat the image as
        // decorative.
        AsyncImage(
            model = uiState.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column whatever width remains after the 64dp image and the
        // 120dp action slot.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // While the title is empty, the placeholder modifier shows its loading look.
            // animateContentSize smooths the size jump when the real text arrives.
            Text(
                placeholderText(12, uiState.title),
                modifier = Modifier
                    .placeholder(isLoading = uiState.title.isEmpty())
                    .animateContentSize(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                ),
            )
            // The subtitle is capped at two lines with an ellipsis so it fits the fixed 80dp row
            // height.
            Text(
                placeholderText(8, uiState.subtitle),
                modifier = Modifier
                    .placeholder(isLoading = uiState.subtitle.isEmpty())
                    .animateContentSize(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        Crossfade(
            uiState.buttonState,
            modifier = Modifier.width(120.dp).height(48.dp),
            label = "PririLixButton",
            // Animate only when the kind of button state changes, not its values
            contentKey = { it.javaClass }
        ) {
            when (it) {
                is PririLixButtonState.Button -> {
                    // The `as ContentItem` widens the element type so both branches yield
                    // List<ContentItem>. In the ad branch, the two trailing spaces separate the
                    // label from the icon.
                    val buttonItems = if (it.isClub) {
                        listOf(
                            ContentItem.Text(stringResource(R.string.common_free)) as ContentItem,
                        )
                    } else {
                        listOf(
                            ContentItem.Text("${stringResource(R.string.shop_rewarded_ad_watch)}  "),
                            ContentItem.ResIcons(R.drawable.ic_ads_button, DpSize(32.dp, 32.dp))
                        )
                    }
                    // The row and this button both call onButtonClick. Because Crossfade keys on
                    // the class only, a change of isClub or isLoading updates this button in place
                    // rather than cross-fading it.
                    AnimatedButton(
                        modifier = Modifier.fillMaxSize().testTag("card_pack_button_adsButton"),
                        type = if (it.isClub) ButtonsTypeText.text else ButtonsTypeText.outlined,
                        minState = it.isLoading,
                        text = buttonItems,
                        onClick = onButtonClick
                    )
                }
                is PririLixButtonState.Text -> {
                    // The label box fills the same 120x48dp slot as the button, so switching
                    // between the states does not shift the layout.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFF39076B), RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // An empty label shows a placeholder rather than blank space.
                        Text(
                            placeholderText(8, it.text),
                            modifier = Modifier.placeholder(isLoading = it.text.isEmpty()),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }
            }
        }
    }
}
