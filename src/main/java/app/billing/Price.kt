package app.billing

/** The store price as [ProductCatalog] names it. */
typealias Price = Price2
