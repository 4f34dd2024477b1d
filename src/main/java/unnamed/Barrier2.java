/*
 * Computes the position of a barrier edge from the extreme edge of a set of referenced widgets.
 * barrierSide chooses the edge: 0 left, 1 right, 2 top, 3 bottom, the same indices addToSolver
 * gives to anchors. With direct resolution, analyze first gathers the referenced widgets'
 * matching-edge nodes into resolutionNodes and makes the barrier's node depend on them. resolve
 * then takes the smallest offset for left or top, or the largest for right or bottom. addToSolver
 * instead states the same rule as solver barriers and equalities.
 */
package unnamed;

import java.util.ArrayList;

public class Barrier2 extends WidgetHelper {
    /**
     * Any value outside 0 to 3 makes resolve and analyze return early; addToSolver then returns
     * after creating its anchor variables.
     */
    public int barrierSide;
    /**
     * analyze fills this list and resolve reads it, so resolve depends on a previous analyze.
     */
    public ArrayList<ResolvedAnchor> resolutionNodes;
    /**
     * When false, only widgets whose allowedInBarrier() returns true are included.
     */
    public boolean allowsGoneWidgets;

    public Barrier2() {
        this.barrierSide = 0;
        this.resolutionNodes = new ArrayList<>(4);
        this.allowsGoneWidgets = true;
    }

    public boolean getAllowsGoneWidgets() {
        return this.allowsGoneWidgets;
    }

    public void setAllowsGoneWidgets(boolean allowsGoneWidgets) {
        this.allowsGoneWidgets = allowsGoneWidgets;
    }

    public void setBarrierSide(int side) {
        this.barrierSide = side;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the list keeps resolve from reading nodes left over from an earlier analyze.
        this.resolutionNodes.clear();
    }

    @Override
    public void resolve() {
        ResolvedAnchor node;
        float f;
        // The barrier's own node is picked, and f is given a start value that any offset will
        // beat. Left and top start at MAX_VALUE, so the first offset is always smaller. Right and
        // bottom start at 0. With offsets 10 and 30 on the left side, f becomes 10 and keeps the
        // first target; on the right side it becomes 30.
        int i = this.barrierSide;
        if (i != 0) {
            if (i == 1) {
                node = this.right.getResolution();
                f = 0.0f;
            } else if (i == 2) {
                node = this.top.getResolution();
                f = Float.MAX_VALUE;
            } else if (i != 3) {
                return;
            } else {
                node = this.bottom.getResolution();
                f = 0.0f;
            }
        } else {
            node = this.left.getResolution();
            f = Float.MAX_VALUE;
        }
        int size = this.resolutionNodes.size();
        ResolvedAnchor bestTarget = null;
        for (int i2 = 0; i2 < size; i2++) {
            ResolvedAnchor child = this.resolutionNodes.get(i2);
            // If any gathered node's state is not 1, the method leaves with nothing written, so a
            // later call has to finish the job.
            if (child.state != 1) {
                return;
            }
            int i3 = this.barrierSide;
            if (i3 == 0 || i3 == 2) {
                float f2 = child.resolvedOffset;
                if (f2 < f) {
                    bestTarget = child.resolvedTarget;
                    f = f2;
                }
            } else {
                float f3 = child.resolvedOffset;
                if (f3 > f) {
                    bestTarget = child.resolvedTarget;
                    f = f3;
                }
            }
        }
        // The counter is only bumped when a metrics object is present.
        if (ConstraintSystem.getMetrics() != null) {
            ConstraintSystem.getMetrics().barrierConnectionResolved++;
        }
        node.resolvedTarget = bestTarget;
        node.resolvedOffset = f;
        node.didResolve();
        // The opposite edge gets the same target and offset, so the barrier ends up with zero
        // thickness.
        int i4 = this.barrierSide;
        if (i4 == 0) {
            this.right.getResolution().resolve(bestTarget, f);
        } else if (i4 == 1) {
            this.left.getResolution().resolve(bestTarget, f);
        } else if (i4 == 2) {
            this.bottom.getResolution().resolve(bestTarget, f);
        } else if (i4 == 3) {
            this.top.getResolution().resolve(bestTarget, f);
        }
    }

    @Override
    public void addToSolver(ConstraintSystem system) {
        boolean z;
        // This fills anchors in index order, so anchors[barrierSide] is the barrier's edge.
        WidgetAnchor[] anchorArray = this.anchors;
        anchorArray[0] = this.left;
        anchorArray[2] = this.top;
        anchorArray[1] = this.right;
        anchorArray[3] = this.bottom;
        for (int i = 0; i < this.anchors.length; i++) {
            this.anchors[i].variable = system.createVariable(this.anchors[i]);
        }
        int i2 = this.barrierSide;
        if (i2 < 0 || i2 >= 4) {
            return;
        }
        WidgetAnchor barrierAnchor = this.anchors[i2];
        // This sets z if any included widget has MATCH_CONSTRAINT sizing on the barrier's axis. z
        // goes to every barrier constraint and also skips the equality with the parent below.
        int i3 = 0;
        while (true) {
            if (i3 >= this.widgetCount) {
                z = false;
                break;
            }
            LayoutWidget widget = this.widgets[i3];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                int i4 = this.barrierSide;
                if (((i4 == 0 || i4 == 1) && widget.getHorizontalBehaviour() == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) || ((i4 == 2 || i4 == 3) && widget.getVerticalBehaviour() == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT)) {
                    z = true;
                    break;
                }
            }
            i3++;
        }
        int i5 = this.barrierSide;
        // A parent that wraps content along the barrier's axis forces z to false.
        if (i5 != 0 && i5 != 1 ? getParent().getVerticalBehaviour() == LayoutWidget.SizeBehaviour.WRAP_CONTENT : getParent().getHorizontalBehaviour() == LayoutWidget.SizeBehaviour.WRAP_CONTENT) {
            z = false;
        }
        for (int i6 = 0; i6 < this.widgetCount; i6++) {
            LayoutWidget widget2 = this.widgets[i6];
            if (this.allowsGoneWidgets || widget2.allowedInBarrier()) {
                // Each included widget gets a variable for its edge on the barrier side. Left and
                // top use addLowerBarrier and right and bottom use addGreaterBarrier, which
                // mirrors the min and max chosen in resolve.
                SystemVariable variable = system.createVariable(widget2.anchors[this.barrierSide]);
                WidgetAnchor[] widgetAnchors = widget2.anchors;
                int i7 = this.barrierSide;
                widgetAnchors[i7].variable = variable;
                if (i7 == 0 || i7 == 2) {
                    system.addLowerBarrier(barrierAnchor.variable, variable, z);
                } else {
                    system.addGreaterBarrier(barrierAnchor.variable, variable, z);
                }
            }
        }
        // This ties the opposite edge to the barrier edge with strength 6. Unless z is set, it
        // also ties the left or top edge to a parent edge with strength 5.
        int i8 = this.barrierSide;
        if (i8 == 0) {
            system.addEquality(this.right.variable, this.left.variable, 0, 6);
            if (z) {
                return;
            }
            system.addEquality(this.left.variable, this.parent.right.variable, 0, 5);
        } else if (i8 == 1) {
            system.addEquality(this.left.variable, this.right.variable, 0, 6);
            if (z) {
                return;
            }
            system.addEquality(this.left.variable, this.parent.left.variable, 0, 5);
        } else if (i8 == 2) {
            system.addEquality(this.bottom.variable, this.top.variable, 0, 6);
            if (z) {
                return;
            }
            system.addEquality(this.top.variable, this.parent.bottom.variable, 0, 5);
        } else if (i8 == 3) {
            system.addEquality(this.top.variable, this.bottom.variable, 0, 6);
            if (z) {
                return;
            }
            system.addEquality(this.top.variable, this.parent.top.variable, 0, 5);
        }
    }

    @Override
    public boolean allowedInBarrier() {
        // A barrier can always be referenced by another barrier.
        return true;
    }

    @Override
    public void analyze(int level) {
        ResolvedAnchor node;
        // Nothing is prepared unless the parent exists and optimizeFor(2) returns true on it as a
        // WidgetContainer.
        if (this.parent == null || !((WidgetContainer) this.parent).optimizeFor(2)) {
            return;
        }
        int i2 = this.barrierSide;
        if (i2 != 0) {
            if (i2 == 1) {
                node = this.right.getResolution();
            } else if (i2 == 2) {
                node = this.top.getResolution();
            } else if (i2 != 3) {
                return;
            } else {
                node = this.bottom.getResolution();
            }
        } else {
            node = this.left.getResolution();
        }
        node.setType(5);
        int i3 = this.barrierSide;
        // The cross-axis edges are resolved right away, with no target and offset 0.
        if (i3 == 0 || i3 == 1) {
            this.top.getResolution().resolve(null, 0.0f);
            this.bottom.getResolution().resolve(null, 0.0f);
        } else {
            this.left.getResolution().resolve(null, 0.0f);
            this.right.getResolution().resolve(null, 0.0f);
        }
        this.resolutionNodes.clear();
        for (int i4 = 0; i4 < this.widgetCount; i4++) {
            LayoutWidget widget = this.widgets[i4];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                int i5 = this.barrierSide;
                // This picks the referenced widget's edge that matches barrierSide, for example
                // widget.left for side 0.
                ResolvableNode dependent = i5 != 0 ? i5 != 1 ? i5 != 2 ? i5 != 3 ? null : widget.bottom.getResolution() : widget.top.getResolution() : widget.right.getResolution() : widget.left.getResolution();
                if (dependent != null) {
                    ((ArrayList) this.resolutionNodes).add((Object) dependent);
                    // Each child node gets the barrier's node as a dependent, which links it to
                    // resolve.
                    dependent.addDependent(node);
                }
            }
        }
    }
}
