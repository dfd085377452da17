/*
 * Empty interface carrying JSR-305 annotations for checked return values and non-null parameters
 * by default.
 */
package app.annotation;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface CheckedResult {
}
