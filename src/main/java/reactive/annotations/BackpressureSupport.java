package reactive.annotations;

import io.reactivex.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates how backpressure is honored by the base-reactive types declaring this annotation.
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface BackpressureSupport {

    // This is retained at runtime so it can be read by reflection. It has no default, so every use
    // must name a kind.
    BackpressureKind value();

}
