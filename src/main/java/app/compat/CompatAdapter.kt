/*
 * Public subclass of Compat.Adapter that adds no members of its own.
 */
package app.compat

public class CompatAdapter : Compat.Adapter()
