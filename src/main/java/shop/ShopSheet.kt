package shop

import app.modal.BottomSheetEvent

/** The shop sheet's actions, reported through BottomSheetController's dismiss events; HomeViewModel reads GoToShop. */
object ShopSheet {
    sealed interface Action : BottomSheetEvent {
        data object GoToShop : Action
    }
}
