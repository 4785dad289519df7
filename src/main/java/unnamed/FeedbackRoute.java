/*
 * Exposes the shared feedback route object as a constant, so code reaching it through this
 * interface gets the same INSTANCE.
 */
package unnamed;

/** the feedback route under the name some files use; the route object is com.gz91.ai.navigation.common.CommonRoutes.Feedback. */
public interface FeedbackRoute extends SerialObject {
    com.gz91.ai.navigation.common.CommonRoutes.Feedback INSTANCE = com.gz91.ai.navigation.common.CommonRoutes.Feedback.INSTANCE;
}
