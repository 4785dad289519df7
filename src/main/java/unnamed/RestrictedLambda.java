package unnamed;

/**
 * Marks our compiled continuation classes (all kotlin BaseContinuationImpl subclasses): their
 * invoke(receiver, completion) runs the body directly with completion as its continuation.
 */
public interface RestrictedLambda {
}
