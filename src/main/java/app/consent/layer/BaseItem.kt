/*
 * Sealed root type for items like CategoryItem, StyledItem and TextGroup.
 */
package app.consent.layer

internal sealed class BaseItem
