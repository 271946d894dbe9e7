/*
 * Converts GraphQL squad values into squad3 domain types: a light user keeps only publicId and
 * name, and the three GraphQL themes collapse into two.
 */
package app.squad3

import app.graphql2.SquadLightUser as PublicIdName
import app.inputs.SquadTheme as SquadThemeGraphql
import squad3.SquadLightUserModel
import squad3.SquadTheme

internal fun PublicIdName.mapEntry(): SquadLightUserModel {
  return SquadLightUserModel(publicId, name)
}

internal fun SquadThemeGraphql.mapTheme(): SquadTheme {
  return when (this) {
    SquadThemeGraphql.Dark -> SquadTheme.Dark
    // System also maps to Light, so White and System cannot be told apart once mapped.
    SquadThemeGraphql.White -> SquadTheme.Light
    SquadThemeGraphql.System -> SquadTheme.Light
  }
}
