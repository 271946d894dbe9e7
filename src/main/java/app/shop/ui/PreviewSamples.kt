/*
 * Builds fixed sample renderings of the card pack details content. Each one is a nested object
 * whose composable invoke operator lets callers write SampleName() like a function call. Every
 * sample calls DatesPicker.cardPackDetails with an identical modifier chain and a hand-built
 * CardPackDetailsUi. The modifier reads LocalAppColors and ViewInsetsHolder, so the samples must
 * be invoked inside a composition where both are available.
 */
package app.shop.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cardpack.ui.CardPackDetailsUi
import app.cardpack.ui.CtaState
import com.selmenix.squad.R
import ui.corner.CornerShapes
import androidx.compose.material3.Text
import app.ui.icons.RewardIcons
import layout.TextButtonScope
import layout.ThemeModifiers
import layout.ViewInsetsHolder
import media.roundedSurface
import res.stringResource
import app.theme.AppTypography
import app.theme.LocalAppColors

/**
 * Internal, so the samples are reachable only from this module. The object itself keeps no state
 * apart from the cancel lambda and the nested sample objects.
 */
internal object PreviewSamples {

    /**
     * Composable lambda with a TextButtonScope receiver, so it can only be invoked where that
     * scope is supplied. It shows the common cancel string in the title style, recoloured with the
     * purple from LocalAppColors read at composition time.
     */
    val cancelButtonContent: @Composable TextButtonScope.() -> Unit = {
        Text(
            text = stringResource(com.selmenix.social.R.string.common_cancel),
            style = AppTypography.titleTextStyle.copy(color = LocalAppColors.current.purple),
        )
    }

    /**
     * The only sample with url set to null and openingPending true, with ctaIsEnable false, so it
     * renders the details with no CtaState at all.
     */
    object NoImageRugbyCardPreview {
        @Composable
        operator fun invoke() {
            // Width is 0.9f of the available space and height is the full height. roundedSurface
            // gets the shape from CornerShapes.dpShapesWithDefaults(16f, 16f) plus the theme
            // white. padding(20.dp) is chained on the value insetsPadding returns, so it applies
            // on top of the inset-adjusted modifier.
            DatesPicker.cardPackDetails(
                modifier = ThemeModifiers.insetsPadding(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .roundedSurface(CornerShapes.dpShapesWithDefaults(16f, 16f), LocalAppColors.current.white),
                    insets = ViewInsetsHolder.current().value
                ).padding(20.dp),
                ui = CardPackDetailsUi(
                    openingPending = true,
                    url = null,
                    price = "World rugby",
                    description = " keqrg eth  erth hs  htzth z hzjkahergjkerqggkre a kaerbgkbrekgb qkfb qbelfkg l  qlkqgkldrkg bqkeb klqbt h  zh§ z  h zth sg b s df b ds fb  fdbdfbdbrtb rtb rt b rtberbet bhe be b e b",
                    ctaIsEnable = false,
                ),
            )
        }
    }

    /**
     * Same layout as the first sample, but openingPending is false and url carries a
     * CtaState.Default priced "200" with the medium diamond drawable.
     */
    object DiamondRugbyCardPreview {
        @Composable
        operator fun invoke() {
            // ViewInsetsHolder.current().value is read each time this invoke composes, so the
            // inset padding follows whatever insets the holder has at that moment.
            DatesPicker.cardPackDetails(
                modifier = ThemeModifiers.insetsPadding(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .roundedSurface(CornerShapes.dpShapesWithDefaults(16f, 16f), LocalAppColors.current.white),
                    insets = ViewInsetsHolder.current().value
                ).padding(20.dp),
                ui = CardPackDetailsUi(
                    openingPending = false,
                    url = CtaState.Default(
                        price = "200",
                        diamond = R.drawable.ic_diamond_medium,
                    ),
                    price = "World rugby",
                    description = " keqrg eth  erth hs  htzth z hzjkahergjkerqggkre a kaerbgkbrekgb qkfb qbelfkg l  qlkqgkldrkg bqkeb klqbt h  zh§ z  h zth sg b s df b ds fb  fdbdfbdbrtb rtb rt b rtberbet bhe be b e b",
                    ctaIsEnable = false,
                ),
            )
        }
    }

    /**
     * Differs from the diamond sample only in the drawable passed as the diamond argument: here it
     * is the medium coin icon.
     */
    object CoinRugbyCardPreview {
        @Composable
        operator fun invoke() {
            DatesPicker.cardPackDetails(
                modifier = ThemeModifiers.insetsPadding(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .roundedSurface(CornerShapes.dpShapesWithDefaults(16f, 16f), LocalAppColors.current.white),
                    insets = ViewInsetsHolder.current().value
                ).padding(20.dp),
                ui = CardPackDetailsUi(
                    openingPending = false,
                    url = CtaState.Default(
                        price = "200",
                        diamond = R.drawable.ic_coin_medium,
                    ),
                    price = "World rugby",
                    description = " keqrg eth  erth hs  htzth z hzjkahergjkerqggkre a kaerbgkbrekgb qkfb qbelfkg l  qlkqgkldrkg bqkeb klqbt h  zh§ z  h zth sg b s df b ds fb  fdbdfbdbrtb rtb rt b rtberbet bhe be b e b",
                    ctaIsEnable = false,
                ),
            )
        }
    }

    /**
     * Builds exactly the same CardPackDetailsUi as CoinRugbyCardPreview, field for field. The two
     * can only render differently if the surrounding composition differs.
     */
    object CoinCardHoistedPreview {
        @Composable
        operator fun invoke() {
            DatesPicker.cardPackDetails(
                modifier = ThemeModifiers.insetsPadding(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .roundedSurface(CornerShapes.dpShapesWithDefaults(16f, 16f), LocalAppColors.current.white),
                    insets = ViewInsetsHolder.current().value
                ).padding(20.dp),
                ui = CardPackDetailsUi(
                    openingPending = false,
                    url = CtaState.Default(
                        price = "200",
                        diamond = R.drawable.ic_coin_medium,
                    ),
                    price = "World rugby",
                    description = " keqrg eth  erth hs  htzth z hzjkahergjkerqggkre a kaerbgkbrekgb qkfb qbelfkg l  qlkqgkldrkg bqkeb klqbt h  zh§ z  h zth sg b s df b ds fb  fdbdfbdbrtb rtb rt b rtberbet bhe be b e b",
                    ctaIsEnable = false,
                ),
            )
        }
    }

    /**
     * The only sample using CtaState.Club, passing RewardIcons.clubIcon as imageIcon instead of a
     * drawable id. It is also the only one with ctaIsEnable true.
     */
    object LocalImageRugbyCardPreview {
        @Composable
        operator fun invoke() {
            // price and description match the other samples word for word. Any visible difference
            // between samples therefore comes only from openingPending, url and ctaIsEnable.
            DatesPicker.cardPackDetails(
                modifier = ThemeModifiers.insetsPadding(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f)
                        .roundedSurface(CornerShapes.dpShapesWithDefaults(16f, 16f), LocalAppColors.current.white),
                    insets = ViewInsetsHolder.current().value
                ).padding(20.dp),
                ui = CardPackDetailsUi(
                    openingPending = false,
                    url = CtaState.Club(
                        price = "200",
                        imageIcon = RewardIcons.clubIcon,
                    ),
                    price = "World rugby",
                    description = " keqrg eth  erth hs  htzth z hzjkahergjkerqggkre a kaerbgkbrekgb qkfb qbelfkg l  qlkqgkldrkg bqkeb klqbt h  zh§ z  h zth sg b s df b ds fb  fdbdfbdbrtb rtb rt b rtberbet bhe be b e b",
                    ctaIsEnable = true,
                ),
            )
        }
    }
}
