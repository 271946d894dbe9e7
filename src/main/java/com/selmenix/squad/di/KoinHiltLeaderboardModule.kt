/*
 * Declares an empty class with no parameters, fields or methods.
 */
package com.selmenix.squad.di

class KoinHiltLeaderboardModule()
