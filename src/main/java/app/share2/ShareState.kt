package app.share2

import flow.StateFlowFactory
import flow.MutableStateFlow3

class ShareState {
    val isSheetVisible: MutableStateFlow3<Boolean> = StateFlowFactory.create(false)
    /**
     * This is the same flow object as isSheetVisible, so a write through either name is seen
     * through both.
     */
    val isSheetVisibleState: MutableStateFlow3<Boolean> = isSheetVisible

    val isLoading: MutableStateFlow3<Boolean> = StateFlowFactory.create(false)
    /**
     * This is the same flow object as isLoading, so a write through either name is seen through
     * both.
     */
    val isLoadingState: MutableStateFlow3<Boolean> = isLoading
    /** The same flow object as isLoading: true while the shared image is being captured. */
    val isSharing: MutableStateFlow3<Boolean> = isLoading
}
