/*
 * Groups four icon configurations by size; only S and XL are readable properties.
 */
package app.ui.icons

class AppIconSizes(
    val S: AppIconConfig,
    M: AppIconConfig,
    L: AppIconConfig,
    val XL: AppIconConfig,
)
