package app.billing

import kotlinx.coroutines.flow.Flow

/** The store entitlements as [PurchaseRepository.entitlementsFlow] publishes them. */
typealias EntitlementFlow = Flow<List<Entitlement>>
