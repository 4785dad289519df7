/*
 * Tests one candidate box per invoke against the obstacle filter and returns the box when it is
 * free, else null. A first-non-null search over candidates in priority order therefore picks the
 * first unblocked placement.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Label placement (kind 2, C4 diagram), used with firstNotNullOfOrNull over the candidate boxes in
 * priority order: a candidate is taken (returned) when the obstacle filter finds it free, else
 * null. anchor is the label's preferred centre the candidates were built around.
 */
public final class CandidateScorer implements Function1 {
    public final ObstacleFilter filter;
    public final C4Diagram diagram;
    public final Point2 anchor;
    public final int kind;

    public CandidateScorer(ObstacleFilter filter, C4Diagram diagram, Point2 anchor, int kind) {
        this.filter = filter;
        this.diagram = diagram;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object candidate) {
        // A candidate that is not a Bounds fails here with ClassCastException.
        Bounds box = (Bounds) candidate;
        return this.filter.isFree(box) ? box : null;
    }
}
