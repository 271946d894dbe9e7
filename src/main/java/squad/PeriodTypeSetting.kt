/*
 * Configures an EnumValueSerializer over every BetValue constant, named "period_type", with
 * BetValue.Draw as its third argument.
 */
package squad

import app.serialization.EnumValueSerializer

object PeriodTypeSetting : EnumValueSerializer<BetValue>(
  "period_type",
  BetValue.values(),
  BetValue.Draw
)
