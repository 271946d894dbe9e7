/*
 * Renders a lazily composed, scrollable column with one CountryItem per country and a thin
 * warm-grey divider between rows. The caller supplies the scroll position through listState.
 * Tapping a row passes its Country to onClick.
 */
package app.country.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locale.Country
import app.theme.LocalAppColors

@Composable
fun CountryList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues = PaddingValues(),
    countries: List<Country>,
    onClick: (Country) -> Unit = CountryListNoop
) = LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding) {
    // Rows are addressed by index into countries, so an empty list draws nothing. With three
    // countries, dividers follow indices 0 and 1 only.
    items(
        count = countries.size,
        itemContent = { index ->
            val country = countries[index]
            CountryItem(
                modifier = Modifier.fillMaxWidth(),
                country = country,
                onClick = { onClick(country) }
            )

            // No divider after the last row
            if (countries.lastIndex != index) Divider(color = LocalAppColors.current.warmGrey, thickness = 0.5.dp)
        }
    )
}
