/*
 * Declares an empty abstract base class with no members or behavior.
 */
package org.fmod;

public abstract class FmodBase
{
}
