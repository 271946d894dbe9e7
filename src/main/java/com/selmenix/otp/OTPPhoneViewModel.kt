package com.selmenix.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.graphql.ValidatePhoneNumberQuery
import app.media.ValueHolder
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.launch
import phone.CountryUtils
import phone.PhoneNumberFormatter

/**
 * The phone step of the OTP flow: sends the number to the server, which texts a code and answers
 * with the request id that the code step sends back with it.
 */
class OTPPhoneViewModel(
    private val graphQlClient: GraphQlClient,
) : ViewModel() {
    val progress: MutableLiveData<Boolean> = MutableLiveData(false)
    val countryItems: MutableLiveData<List<String>> = MutableLiveData()
    val state: MutableLiveData<ValueHolder<UiEvent>> = MutableLiveData()

    /** [phoneNumber] is the shown country code followed by the typed number. */
    fun submitPhone(phoneNumber: String) {
        val phone = PhoneNumberFormatter.formatPhone(phoneNumber)
        if (phone == null) {
            state.value = ValueHolder(UiEvent.Shake)
            return
        }
        progress.value = true
        viewModelScope.launch {
            graphQlClient.fetchOperation(ValidatePhoneNumberQuery(phone))
                .onSuccess {
                    val requestId = it.validatePhoneNumber
                    state.value = ValueHolder(
                        if (requestId != null) UiEvent.ToOtpCode(phone, requestId)
                        else UiEvent.ShowError(UiEvent.ShowError.ErrorType.PHONE_INVALID)
                    )
                }
                .onFailure { state.value = ValueHolder(UiEvent.ShowError(UiEvent.ShowError.ErrorType.GENERAL_ERROR)) }
            progress.value = false
        }
    }

    /** A number picked from the phone-number hint (E.164): its country is selected and the rest typed. */
    fun onPhoneHint(phoneNumber: String) {
        val util = PhoneNumberUtil.getInstance()
        val number = try {
            util.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            return
        }
        val region = util.getRegionCodeForNumber(number)
        val index = CountryUtils.listCountries()
            .filter { locale -> locale.country?.let { CountryUtils.toFlagEmoji(it) } != null }
            .indexOfFirst { it.country == region }
        if (index > -1) {
            state.value = ValueHolder(UiEvent.SelectPhoneCode(index))
        }
        state.value = ValueHolder(UiEvent.SetPhoneNumber(number.nationalNumber.toString()))
    }

    sealed class UiEvent {
        data class SelectPhoneCode(val position: Int) : UiEvent()
        data class ToOtpCode(val phoneNumber: String, val requestId: String) : UiEvent()
        data class SetPhoneNumber(val text: String) : UiEvent()
        data class ShowError(val type: ErrorType) : UiEvent() {
            enum class ErrorType { PHONE_INVALID, GENERAL_ERROR }
        }
        object Shake : UiEvent()
    }
}
