package com.selmenix.otp

import account.sync.UserSync
import app.reward.GetOtpRewards
import com.selmenix.social.AppComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the OTP screens; the user manager is the app component's singleton. */
val otpModule = module {
    single<UserSync> { get<AppComponent>().userManagerProvider.get() }
    viewModel { OTPActivityViewModel(GetOtpRewards(get(), get()), get()) }
    viewModel { OTPPhoneViewModel(get<AppComponent>().graphQlClientProvider.get()) }
    viewModel { OTPPhoneCodeViewModel(get<AppComponent>().graphQlClientProvider.get(), AppComponent.userDataRepository(get()), get()) }
}
