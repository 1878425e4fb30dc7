/*
 * Small working replacement, written for this project from its callers, of PermissionsDispatcher's
 * PermissionRequest: what a rationale hands on, to go on with the request or to drop it.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    /**
     * An empty default here; in PermissionsDispatcher cancel is abstract.
     */
    default void cancel() {
    }
}
