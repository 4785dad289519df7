/*
 * A single method maps one channel value through the curve an implementation supplies.
 */
package unnamed;

/** A colour space's transfer function (one channel value to another, e.g. sRGB-encoded to linear). */
public interface TransferFn {
    double apply(double value);
}
