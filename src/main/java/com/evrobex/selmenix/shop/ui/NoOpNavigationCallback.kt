/*
 * Navigation callback taking a nullable OtpRewardType; every value, null included, is ignored.
 */
package com.evrobex.selmenix.shop.ui

import otp.OtpRewardType

val NoOpOtpNavigation: (OtpRewardType?) -> Unit = { }
