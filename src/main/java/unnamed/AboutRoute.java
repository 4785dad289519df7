/*
 * Aliases the About route: AboutRoute.INSTANCE is the very same object as
 * CommonRoutes.About.INSTANCE.
 */
package unnamed;

/** the about route under the name some files use; the route object is com.gz91.ai.navigation.common.CommonRoutes.About. */
public interface AboutRoute extends SerialObject {
    com.gz91.ai.navigation.common.CommonRoutes.About INSTANCE = com.gz91.ai.navigation.common.CommonRoutes.About.INSTANCE;
}
