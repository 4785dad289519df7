/*
 * Lets code reach the one-tap login route object through this interface; INSTANCE is that same
 * AuthRoutes.JAuthLogin object.
 */
package unnamed;

/** the one-tap login route under the name some files use; the route object is com.gz91.ai.navigation.auth.AuthRoutes.JAuthLogin. */
public interface JAuthLoginRoute extends SerialObject {
    com.gz91.ai.navigation.auth.AuthRoutes.JAuthLogin INSTANCE = com.gz91.ai.navigation.auth.AuthRoutes.JAuthLogin.INSTANCE;
}
