package com.selmenix.otp.model

/** The reward a phone verification (OTP) is opened for, under the name the home tabs' callbacks use. */
typealias OTPRewardType = otpreward.OtpRewardType
