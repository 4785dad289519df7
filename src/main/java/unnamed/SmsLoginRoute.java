/*
 * Exposes the SMS login route singleton as a constant on this interface, so implementers and
 * callers reach the same object.
 */
package unnamed;

/** the SMS login route under the name some files use; the route object is com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin. */
public interface SmsLoginRoute extends SerialObject {
    com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin INSTANCE = com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin.INSTANCE;
}
