/*
 * Positions one side of a helper widget against its group of widgets; mChainStyle picks that side
 * as an index into left, right, top and bottom. addToSolver creates solver variables for the
 * helper's anchors and then calls resolveChain unless mResolved is already set. When every
 * included widget is resolved on the style's axis, resolveChain takes the smallest start-side or
 * largest end-side margin plus mMargin as the helper's minimum size, and addToSolver adds only
 * equalities. Otherwise addToSolver ties the chosen anchor to each widget's matching anchor with
 * inequalities and weighted constraints, then relates the helper's own anchors to its parent.
 * mResolved carries a successful resolve into the next addToSolver call, which clears it.
 */
package app.constraint;

import app.solver.LinearSystem;
import app.solver.SolverVariable;
import java.util.HashMap;

/**
 * Helper that places one of its sides against a group of widgets.
 *
 * <p>
 * The position is either added to the solver as equations, or, when every
 * widget involved is already resolved, computed directly
 * (see {@link #resolveChain()}).
 * </p>
 */
public class ChainHelper extends ConstraintBase {
    /**
     * Index of the side the chain follows: 0 and 1 act on the horizontal axis, 2 and 3 on the
     * vertical; any other value makes addToSolver stop after creating the anchor variables.
     */
    public int mChainStyle;
    /**
     * When false, every loop over widgets except the one in toString skips widgets whose
     * isVisible() returns false.
     */
    public boolean mIncludeInvisible;
    /**
     * Added to the distance computed in resolveChain and to the margin of each per-widget relation
     * in addToSolver.
     */
    public int mMargin;
    /**
     * Set true by a successful resolveChain and reset by the next addToSolver, which skips its own
     * resolveChain call while the flag is set.
     */
    public boolean mResolved;

    /**
     * Defaults: left side, invisible widgets included, no margin, not resolved.
     */
    public ChainHelper() {
        mChainStyle = 0;
        mIncludeInvisible = true;
        mMargin = 0;
        mResolved = false;
    }

    /**
     * Return the margin of the chain.
     *
     * @return the margin
     */
    public int getMargin() {
        return mMargin;
    }

    /**
     * Return the dimension (0 = width, 1 = height) of the chain
     *
     * @return the orientation of the chain
     */
    public int getDirection() {
        // Styles outside 0 to 3 yield -1.
        if (mChainStyle == 0 || mChainStyle == 1) {
            return 0;
        }
        if (mChainStyle == 2 || mChainStyle == 3) {
            return 1;
        }
        return -1;
    }

    /**
     * Marks each included widget as in a chain on the style's axis; a style outside 0 to 3 marks
     * nothing.
     */
    public void applyChainStyle() {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (mIncludeInvisible || widget.isVisible()) {
                if (mChainStyle == 0 || mChainStyle == 1) {
                    widget.setInChain(0, true);
                } else if (mChainStyle == 2 || mChainStyle == 3) {
                    widget.setInChain(1, true);
                }
            }
        }
    }

    /**
     * If true, invisible widgets are taking into account in the chain
     *
     * @param value true if we want to include invisible widgets in the chain.
     */
    public void setIncludeInvisible(boolean value) {
        mIncludeInvisible = value;
    }

    /**
     * Set the side the chain follows, as an index into the anchors:
     * 0 = left, 1 = right, 2 = top, 3 = bottom.
     *
     * @param chainStyle the style of the chain
     */
    public void setChainStyle(int chainStyle) {
        mChainStyle = chainStyle;
    }

    /**
     * Set a margin on the chain.
     *
     * @param margin the margin to set
     */
    public void setMargin(int margin) {
        mMargin = margin;
    }


    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // Fill the first four slots in the order the style indexes them, so anchors[mChainStyle]
        // is the side named by setChainStyle.
        anchors[0] = left;
        anchors[2] = top;
        anchors[1] = right;
        anchors[3] = bottom;
        // Every anchor in the array gets a solver variable before any relation below refers to it.
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor anchor = anchors[i];
            anchor.solverVariable = system.createObjectVariable(anchor);
        }
        // Styles outside 0 to 3 end here, with only the variables above created.
        if (mChainStyle >= 0 && mChainStyle < 4) {
            ConstraintAnchor anchor = anchors[mChainStyle];
            if (!mResolved) {
                resolveChain();
            }
            if (mResolved) {
                // Clear the flag so a later pass checks resolution again instead of reusing this
                // one.
                mResolved = false;
                if (mChainStyle == 0 || mChainStyle == 1) {
                    // Both anchors on the axis are set equal to the same value, horizontalValue
                    // here and verticalValue in the vertical branch.
                    system.addEquals(left.solverVariable, horizontalValue);
                    system.addEquals(right.solverVariable, horizontalValue);
                } else if (mChainStyle == 2 || mChainStyle == 3) {
                    system.addEquals(top.solverVariable, verticalValue);
                    system.addEquals(bottom.solverVariable, verticalValue);
                }
                return;
            } else {
                // The chain counts as spread when any included widget uses MATCH_CONSTRAINT on the
                // axis and has targets on both sides; the first such widget ends the search.
                boolean isChainSpread = false;
                for (int i = 0; i < widgetCount; i++) {
                    ConstraintWidget widget = widgets[i];
                    if (!mIncludeInvisible && !widget.isVisible()) {
                        continue;
                    }
                    if (mChainStyle == 0
                            || mChainStyle == 1) {
                        if (widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.left.mTarget != null
                                && widget.right.mTarget != null) {
                            isChainSpread = true;
                            break;
                        }
                    }
                    if (mChainStyle == 2
                            || mChainStyle == 3) {
                        if (widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.top.mTarget != null
                                && widget.bottom.mTarget != null) {
                            isChainSpread = true;
                            break;
                        }
                    }
                }
                // Despite their names, both flags test the helper's own anchors: left or right for
                // the horizontal styles, and top or bottom for the vertical ones.
                boolean isConnectedToParentLeftOrTop = left.isConnected() || right.isConnected();
                boolean isConnectedToParentRightOrBottom = top.isConnected() || bottom.isConnected();
                // The chain counts as compressed only when it is not spread and the helper's own
                // anchors on the style's axis are connected; this raises the strength of each
                // per-widget constraint from 4 to 5.
                boolean isCompressedItem = !isChainSpread && (
                        (mChainStyle == 0 && isConnectedToParentLeftOrTop)
                                || (mChainStyle == 2 && isConnectedToParentRightOrBottom)
                                || (mChainStyle == 1 && isConnectedToParentLeftOrTop)
                                || (mChainStyle == 3 && isConnectedToParentRightOrBottom));
                int strength = isCompressedItem ? 5 : 4;

                // constrain all the chain items together
                for (int i = 0; i < widgetCount; i++) {
                    ConstraintWidget widget = widgets[i];
                    if (!mIncludeInvisible && !widget.isVisible()) {
                        continue;
                    }
                    // Each widget's matching side gets a fresh variable, stored back on the anchor
                    // so later relations use it.
                    SolverVariable begin = system.createObjectVariable(widget.anchors[mChainStyle]);
                    widget.anchors[mChainStyle].solverVariable = begin;
                    int nextMargin = 0;
                    // The widget's own margin counts only when its target belongs to this helper;
                    // otherwise nextMargin stays 0.
                    if (widget.anchors[mChainStyle].mTarget != null
                            && widget.anchors[mChainStyle].mTarget.mOwner == this) {
                        nextMargin = widget.anchors[mChainStyle].margin;
                    }

                    // End-side styles (1, 3) use a greater-than relation with mMargin +
                    // nextMargin, and start-side styles (0, 2) use a lower-than relation with
                    // mMargin - nextMargin. Example: mMargin 8 and a widget margin of 4 aimed at
                    // this helper give 12 for styles 1 and 3 and 4 for styles 0 and 2, while the
                    // constraint that follows uses 12 in every case.
                    if (mChainStyle != 0
                            && mChainStyle != 2) {
                        system.addGreaterThan(anchor.solverVariable, begin, mMargin + nextMargin,
                                isChainSpread);
                    } else {
                        system.addLowerThan(anchor.solverVariable, begin, mMargin - nextMargin,
                                isChainSpread);
                    }
                    // Weighted link between the helper's side and the widget's side, strength 5
                    // when compressed and 4 otherwise.
                    system.addConstraint(anchor.solverVariable, begin, mMargin + nextMargin, strength);
                }

                // order the helper's own anchors and bind it to the parent
                if (mChainStyle == 0) {
                    system.addConstraint(right.solverVariable, left.solverVariable,
                            0, 8);
                    system.addConstraint(left.solverVariable, parent.right.solverVariable,
                            0, 4);
                    system.addConstraint(left.solverVariable, parent.left.solverVariable,
                            0, 0);
                    return;
                }
                if (mChainStyle == 1) {
                    system.addConstraint(left.solverVariable, right.solverVariable,
                            0, 8);
                    system.addConstraint(left.solverVariable, parent.left.solverVariable,
                            0, 4);
                    system.addConstraint(left.solverVariable, parent.right.solverVariable,
                            0, 0);
                    return;
                }
                if (mChainStyle == 2) {
                    system.addConstraint(bottom.solverVariable, top.solverVariable,
                            0, 8);
                    system.addConstraint(top.solverVariable, parent.bottom.solverVariable,
                            0, 4);
                    system.addConstraint(top.solverVariable, parent.top.solverVariable,
                            0, 0);
                    return;
                }
                if (mChainStyle == 3) {
                    system.addConstraint(top.solverVariable, bottom.solverVariable,
                            0, 8);
                    system.addConstraint(top.solverVariable, parent.top.solverVariable,
                            0, 4);
                    system.addConstraint(top.solverVariable, parent.bottom.solverVariable,
                            0, 0);
                }


                return;
            }
        }
    }

    /**
     * Reports the helper as visible whatever its own visibility setting.
     */
    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * src must be a ChainHelper or the cast throws ClassCastException; the style, the
     * invisible-inclusion flag and the margin are copied, but mResolved is not.
     */
    @Override
    public void copyFrom(ConstraintWidget src, HashMap map) {
        super.copyFrom(src, map);
        ChainHelper chainHelper = (ChainHelper) src;
        mChainStyle = chainHelper.mChainStyle;
        mIncludeInvisible = chainHelper.mIncludeInvisible;
        mMargin = chainHelper.mMargin;
    }

    /**
     * Both axes report the single mResolved flag, whichever axis the style uses.
     */
    @Override
    public boolean isHorizontalResolved() {
        return mResolved;
    }

    @Override
    public boolean isVerticalResolved() {
        return mResolved;
    }

    /**
     * Builds a debug string from a fixed prefix, the helper's debug name, fixed text, each
     * widget's debug name with a fixed two-character separator between names, and a closing
     * character. The fixed pieces are assembled from char constants.
     */
    @Override
    public String toString() {
        char[] startChars = new char[10];
        startChars[3] = (char) (0xffffbb52 ^ 0xffffbb20);
        startChars[8] = (char) (startChars[3] ^ 0x2f);
        startChars[6] = (char) (startChars[8] ^ 0x38);
        startChars[7] = (char) (startChars[6] ^ 0x17);
        startChars[5] = (char) (startChars[6] ^ 0xc);
        startChars[4] = (char) (startChars[8] ^ 0x2f);
        startChars[2] = (char) (startChars[7] ^ 0x13);
        startChars[1] = (char) (startChars[4] ^ 0x30);
        startChars[0] = (char) (startChars[7] ^ 0x29);
        startChars[9] = (char) (startChars[6] ^ 0x45);
        String start = new String(startChars).intern();
        String debugName = getDebugName();
        char[] afterNameChars = new char[2];
        afterNameChars[0] = (char) (0xffffbacc ^ 0xffffbaec);
        afterNameChars[1] = (char) (afterNameChars[0] ^ 0x5b);
        String result = start + debugName + new String(afterNameChars).intern();
        // Lists every widget, including invisible ones, whatever mIncludeInvisible is set to.
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (i > 0) {
                char[] betweenChars = new char[2];
                betweenChars[0] = (char) (0xffff8e99 ^ 0xffff8eb5);
                betweenChars[1] = (char) (betweenChars[0] ^ 0xc);
                result = result + new String(betweenChars).intern();
            }
            result = result + widget.getDebugName();
        }
        char[] endChars = {(char) (0xffffed0d ^ 0xffffed70)};
        return result + new String(endChars).intern();
    }

    /**
     * Attempt to resolve the chain.
     * Return true if we can, false if we can't (to deal with the chain later in treatment).
     *
     * @return true if the chain has been solved
     */

    public boolean resolveChain() {
        // Any included widget that is unresolved on the style's axis makes this return false and
        // leaves mResolved unchanged.
        boolean isAllResolved = true;
        // checking if the chain is resolvable
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (!mIncludeInvisible && !widget.isVisible()) {
                continue;
            }
            if (((mChainStyle == 0 || mChainStyle == 1)
                    && !widget.isHorizontalResolved())
                    || ((mChainStyle == 2 || mChainStyle == 3)
                    && !widget.isVerticalResolved())) {
                isAllResolved = false;
                break;
            }
        }
        if (isAllResolved) {
            // With no widgets this returns false. If widgets exist but all are skipped as
            // invisible, totalDistance stays 0 and the chain still resolves to mMargin.
            if (widgetCount > 0) {
                int totalDistance = 0;
                boolean isFirst = true;
                for (int i = 0; i < widgetCount; i++) {
                    ConstraintWidget widget = widgets[i];
                    if (!mIncludeInvisible && !widget.isVisible()) {
                        continue;
                    }
                    // Seeding from the first included widget keeps the min or max from being
                    // pulled toward the initial 0.
                    if (isFirst) {
                        if (mChainStyle == 0) {
                            totalDistance = widget.getAnchor(ConstraintAnchor.Type.LEFT).getMargin();
                        } else if (mChainStyle == 1) {
                            totalDistance = widget.getAnchor(ConstraintAnchor.Type.RIGHT).getMargin();
                        } else if (mChainStyle == 2) {
                            totalDistance = widget.getAnchor(ConstraintAnchor.Type.TOP).getMargin();
                        } else if (mChainStyle == 3) {
                            totalDistance = widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getMargin();
                        }
                        isFirst = false;
                    }
                    // Start sides (0, 2) take the smallest margin and end sides (1, 3) the
                    // largest. Example: style 0 with left margins 10, 6 and 14 and mMargin 2 gives
                    // min 6, plus 2, so 8.
                    if (mChainStyle == 0) {
                        totalDistance = Math.min(totalDistance, widget.getAnchor(ConstraintAnchor.Type.LEFT).getMargin());
                    } else if (mChainStyle == 1) {
                        totalDistance = Math.max(totalDistance, widget.getAnchor(ConstraintAnchor.Type.RIGHT).getMargin());
                    } else if (mChainStyle == 2) {
                        totalDistance = Math.min(totalDistance, widget.getAnchor(ConstraintAnchor.Type.TOP).getMargin());
                    } else if (mChainStyle == 3) {
                        totalDistance = Math.max(totalDistance, widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getMargin());
                    }
                }
                totalDistance = totalDistance + mMargin;
                // The distance is passed as both arguments, to setMinWidth for horizontal styles
                // and to setMinHeight otherwise.
                if (mChainStyle == 0 || mChainStyle == 1) {
                    setMinWidth(totalDistance, totalDistance);
                } else {
                    setMinHeight(totalDistance, totalDistance);
                }
                // addToSolver reads this flag and adds equalities instead of inequalities.
                mResolved = true;
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean isIncludeInvisible() {
        return mIncludeInvisible;
    }

    public int getChainStyle() {
        return mChainStyle;
    }
}
