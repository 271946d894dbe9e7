/*
 * Converts a RegionGameLiveInfosFrag to and from its eight fields. b hands off to fromJson, which
 * fills nullable locals as branch indices 0 to 7 come back and then builds the object. a hands off
 * to toJson, which writes each name before its value. The two enum fields travel as raw strings
 * that are matched against each constant's rawValue. isLive, gameStatus and gameplayStatus must be
 * present on read, while the five Int fields may stay null.
 */
package app.graphql2

import app.inputs.GameStatus
import app.inputs.GameplayStatus
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * Response adapter for [RegionGameLiveInfosFrag].
 */
object GameStateAdapter : b_2<RegionGameLiveInfosFrag> {

    /** Field names in the order the reader selects them. */
    val fieldNames = listOf(
        "isLive",
        "gameStatus",
        "gameplayStatus",
        "timer",
        "gameDurationMinutes",
        "currentGamePeriod",
        "normalTimePeriods",
        "extraTimePeriods")

    override fun b(reader: g_2, customScalarAdapters: q_2): RegionGameLiveInfosFrag =
        fromJson(reader, customScalarAdapters)

    override fun a(writer: h_2, customScalarAdapters: q_2, value: RegionGameLiveInfosFrag) =
        toJson(writer, customScalarAdapters, value)

    /**
     * A field that never appears leaves its local null. A field that appears twice keeps the later
     * value, because each branch overwrites.
     */
    override fun fromJson(
        reader: g_2,
        customScalarAdapters: q_2
    ): RegionGameLiveInfosFrag {
        var _isLive: Boolean? = null
        var _timer: Int? = null
        var _gameDurationMinutes: Int? = null
        var _currentGamePeriod: Int? = null
        var _normalTimePeriods: Int? = null
        var _extraTimePeriods: Int? = null
        var _gameStatus: GameStatus? = null
        var _gameplayStatus: GameplayStatus? = null

        loop@ while(true) {
            when(reader.G0(fieldNames)) {
                0 -> {
                    _isLive = d_2.f.b(reader, customScalarAdapters) as Boolean
                }
                1 -> {
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Raw values without a matching constant map to UNKNOWN__
                    _gameStatus = GameStatus.values().firstOrNull { it.rawValue == rawValue } ?: GameStatus.UNKNOWN__
                }
                2 -> {
                    val rawValue2 = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // This uses the same lookup as gameStatus, so an unmatched raw value becomes
                    // UNKNOWN__ rather than null. The !! below therefore fails only when the field
                    // is absent.
                    _gameplayStatus = GameplayStatus.values().firstOrNull { it.rawValue == rawValue2 } ?: GameplayStatus.UNKNOWN__
                }
                3 -> {
                    _timer = d_2.k.b(reader, customScalarAdapters)
                }
                4 -> {
                    _gameDurationMinutes = d_2.k.b(reader, customScalarAdapters)
                }
                5 -> {
                    _currentGamePeriod = d_2.k.b(reader, customScalarAdapters)
                }
                6 -> {
                    _normalTimePeriods = d_2.k.b(reader, customScalarAdapters)
                }
                7 -> {
                    _extraTimePeriods = d_2.k.b(reader, customScalarAdapters)
                }
                else -> {
                    // Any index outside 0 to 7 ends the read, so the returned object gets only the
                    // fields gathered up to this point.
                    break@loop
                }
            }
        }

        // A missing isLive, gameStatus or gameplayStatus makes its !! throw a
        // NullPointerException. The Int fields pass through as null.
        return RegionGameLiveInfosFrag(
            isLive=_isLive!!,
            timer=_timer,
            gameDurationMinutes = _gameDurationMinutes,
            currentGamePeriod = _currentGamePeriod,
            normalTimePeriods = _normalTimePeriods,
            extraTimePeriods = _extraTimePeriods,
            gameStatus = _gameStatus!!,
            gameplayStatus = _gameplayStatus!!
        )
    }

    /**
     * All eight keys are written even when a value is null, so the output always has the same key
     * set.
     */
    override fun toJson(
        writer: h_2,
        customScalarAdapters: q_2,
        value: RegionGameLiveInfosFrag
    ) {
        writer.W("isLive")
        d_2.f.a(writer, customScalarAdapters, value.isLive)

        writer.W("gameStatus")
        // Only rawValue is written, so a value that was read as UNKNOWN__ writes back that
        // constant's rawValue and not the unmatched text it came from.
        writer.l0(value.gameStatus.rawValue)

        writer.W("gameplayStatus")
        writer.l0(value.gameplayStatus.rawValue)

        writer.W("timer")
        d_2.k.a(writer, customScalarAdapters, value.timer)

        writer.W("gameDurationMinutes")
        d_2.k.a(writer, customScalarAdapters, value.gameDurationMinutes)

        writer.W("currentGamePeriod")
        d_2.k.a(writer, customScalarAdapters, value.currentGamePeriod)

        writer.W("normalTimePeriods")
        d_2.k.a(writer, customScalarAdapters, value.normalTimePeriods)

        writer.W("extraTimePeriods")
        d_2.k.a(writer, customScalarAdapters, value.extraTimePeriods)
    }
}
