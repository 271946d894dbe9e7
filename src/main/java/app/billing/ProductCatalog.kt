/*
 * Holds a fixed list of Products with hard-coded display prices and turns RevenueCat packages into
 * Products. The two are independent: toProducts reads only the packages passed in and never
 * consults products. Each converted Product takes its identifier from the package, and its price,
 * subscription option and free-trial period from the package's store product.
 */
package app.billing

import com.revenuecat.purchases.Package

/**
 * Static catalog of product identifiers with fixed display prices,
 * and conversion of RevenueCat packages into Products.
 */
object ProductCatalog {

    /**
     * Each entry has only a display string: the micros amount is 0, the currency code is empty and
     * the last two fields are null, so none of these prices can be used for arithmetic.
     */
    val products: List<Product> = listOf(
        Product("diamonds.1", Price("2.99€",  0L, ""), null, null),
        Product("diamonds.2",  Price("9.99€",  0L, ""), null, null),
        Product("diamonds.3",  Price("19.99€", 0L, ""), null, null),
        Product("diamonds.4",  Price("34.99€", 0L, ""), null, null),
        Product("diamonds.5",  Price("139.99€",0L, ""), null, null),

        Product("box.1",         Price("4,99€",0L, ""), null, null),
        Product("box.2",         Price("9,99€",0L, ""), null, null),
        Product("box.3",         Price("29,99€",0L, ""), null, null),

        Product( "super.pass",      Price("5,99€",0L, ""), null, null),

        Product("starter.pack.1",      Price("4,99€",0L, ""), null, null),
        Product( "starter.pack.2",      Price("5,99€",0L, ""), null, null),
        Product("starter.pack.3",      Price("6,99€",0L, ""), null, null),

        Product("com.selmenix.bundle.generic.5",      Price("7,99€",0L, ""), null, null),

        Product("com.selmenix.super.pass.club",       Price("4,99€",0L, ""), null, null),

        // Subscriptions (yearly / monthly / weekly)
        Product("com.selmenix.premium.yearly",   Price("89,99€",0L, ""), null, null),
        Product("com.selmenix.premium.monthly",  Price("7,99€", 0L, ""), null, null),
        Product("com.selmenix.premium.weekly",  Price("2,99€", 0L, ""), null, null),
    )

    /**
     * Builds one Product per package in input order; an empty list gives an empty result.
     */
    fun toProducts(packages: List<Package>): ArrayList<Product> {
        return (packages)
            .map {
                val packageIdentifier = it.identifier
                val packagePrice = Price(
                    it.product.price.formatted,
                    it.product.price.amountMicros,
                    it.product.price.currencyCode
                )
                // Null when the product has no subscription options or the option list is empty.
                val subscriptionId = it.product.subscriptionOptions?.firstOrNull()?.id
                // The unit count of the free trial's billing period, or null if any link in the
                // chain is missing, as for a one-time product.
                val trialDays = it.product.subscriptionOptions
                    ?.freeTrial
                    ?.freePhase
                    ?.billingPeriod
                    ?.value
                val product = Product(
                    packageIdentifier,
                    packagePrice,
                    subscriptionId,
                    trialDays
                )
                product
            } as ArrayList<Product>
    }
}
