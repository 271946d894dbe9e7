/*
 * Marker interface whose type parameter must itself implement SelfTyped of that same parameter.
 */
package app.generic

interface SelfTyped<BigType : SelfTyped<BigType>>
