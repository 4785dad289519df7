/*
 * A single-method contract: an implementation returns the CallableValue it stands for.
 */
package unnamed;

/**
 * An object standing for a function reference (kotlin FunctionAdapter): two of them are equal when
 * their references are.
 */
public interface ReferenceAdapter {
    CallableValue toReference();
}
