/*
 * Exposes the shared CommonRoutes.Settings object as INSTANCE, so code can reach it through this
 * interface.
 */
package unnamed;

/** the settings route under the name some files use; the route object is com.gz91.ai.navigation.common.CommonRoutes.Settings. */
public interface SettingsRoute extends SerialObject {
    com.gz91.ai.navigation.common.CommonRoutes.Settings INSTANCE = com.gz91.ai.navigation.common.CommonRoutes.Settings.INSTANCE;
}
