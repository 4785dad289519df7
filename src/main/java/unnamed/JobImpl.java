/*
 * A plain job type whose constructor only hands its parent to ParentedJobHandle.
 */
package unnamed;

/**
 * A job with no body (kotlinx Job()): ParentedJobHandle under the name some files construct.
 */
public class JobImpl extends ParentedJobHandle {

    public JobImpl(a62 parent) {
        super(parent);
    }
}
