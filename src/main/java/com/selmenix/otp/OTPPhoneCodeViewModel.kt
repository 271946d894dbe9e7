/*
 * Sends the texted code and turns the server's answer into one UiEvent on state. For LOAD the
 * answer's token is only handed out in RecoverValidation; the screen must then call applyToken to
 * store it, which posts Success. Any other type finishes with Success straight away. Failures are
 * mapped to an error type from the server's error codes.
 */
package com.selmenix.otp

import account.sync.UserDataRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.graphql.ErrorCodeException
import app.graphql.LoginWithPhoneMutation
import app.media.ValueHolder
import app.tracking.OtpSource
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.launch

/**
 * The code step of the OTP flow: the texted code with the phone step's request id either links
 * the phone to this account or, to load an account, gets that account's token.
 */
class OTPPhoneCodeViewModel(
    private val graphQlClient: GraphQlClient,
    private val userDataRepository: UserDataRepository,
    private val sharedPrefs: SharedPrefs,
) : ViewModel() {
    /**
     * True from submitCode until its request ends; applyToken leaves it alone.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each event is posted in a new ValueHolder.
     */
    val state: MutableLiveData<ValueHolder<UiEvent>> = MutableLiveData()

    fun submitCode(type: OtpSource, phoneNumber: String, requestId: String, code: String) {
        progress.value = true
        viewModelScope.launch {
            // Loading an account logs in with the code and passes the returned token on without
            // storing it.
            if (type == OtpSource.LOAD) {
                graphQlClient.fetchQuery(LoginWithPhoneMutation(requestId, code))
                    .onSuccess { post(UiEvent.RecoverValidation(phoneNumber, it.userRecover)) }
                    .onFailure { post(UiEvent.ShowError(errorType(it))) }
            } else {
                // Every other type submits the code against the current account.
                userDataRepository.submitProfile(requestId, code)
                    .onSuccess { post(UiEvent.Success) }
                    .onFailure { post(UiEvent.ShowError(errorType(it))) }
            }
            // Reset after either branch, since the Result callbacks run before this line inside
            // the coroutine.
            progress.value = false
        }
    }

    /** The loaded account's token replaces this one's. */
    fun applyToken(token: String) {
        // The token is stored before Success is posted, so whatever reacts to Success runs with
        // the loaded account's token.
        sharedPrefs.setUserToken(token)
        post(UiEvent.Success)
    }

    private fun post(event: UiEvent) {
        state.value = ValueHolder(event)
    }

    private fun errorType(error: Throwable): UiEvent.ShowError.ErrorType {
        // Errors without server codes, such as network failures, give GENERAL_ERROR.
        val codes = (error as? ErrorCodeException)?.errorCode ?: return UiEvent.ShowError.ErrorType.GENERAL_ERROR
        return when {
            // Order matters: a code holding both "EXIST" and "NOT_FOUND" counts as an existing
            // user. Codes matching neither, such as ["CODE_EXPIRED"], or an empty list, give
            // WRONG_CODE.
            codes.any { it.contains("EXIST") } -> UiEvent.ShowError.ErrorType.USER_ALREADY_EXISTS
            codes.any { it.contains("NOT_FOUND") || it.contains("NO_ACCOUNT") } -> UiEvent.ShowError.ErrorType.USER_NO_ACCOUNT
            else -> UiEvent.ShowError.ErrorType.WRONG_CODE
        }
    }

    sealed class UiEvent {
        /**
         * text is the phone number and token the loaded account's token for applyToken.
         */
        data class RecoverValidation(val text: String, val token: String) : UiEvent()
        data class ShowError(val type: ErrorType) : UiEvent() {
            enum class ErrorType { WRONG_CODE, USER_ALREADY_EXISTS, USER_NO_ACCOUNT, GENERAL_ERROR }
        }
        data class ShowMessage(val text: String) : UiEvent()
        object Success : UiEvent()
        object Finish : UiEvent()
    }
}
