/*
 * Wraps one read-only source; out lets holders of subtypes pass as supertypes.
 */
package app.consent4

import app.markers.TernaryOperation

class SourceHolder<out TNode : TernaryOperation>(val source: TNode)
