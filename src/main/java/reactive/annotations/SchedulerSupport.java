package reactive.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the scheduler used by a base-reactive operator, factory or type.
 *
 */
@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerSupport {

    /**
     * No scheduler is used.
     */
    String NONE = "none";

    /**
     * Runs on the single scheduler.
     */
    String SINGLE = "io.reactivex:single";

    /**
     * Runs on the trampoline scheduler.
     */
    String TRAMPOLINE = "io.reactivex:trampoline";

    /**
     * Runs on the new-thread scheduler.
     */
    String NEW_THREAD = "io.reactivex:new-thread";

    /**
     * Runs on the io scheduler.
     */
    String IO = "io.reactivex:io";

    /**
     * Runs on the computation scheduler.
     */
    String COMPUTATION = "io.reactivex:computation";

    /**
     * Uses a custom scheduler.
     */
    String CUSTOM = "custom";

    /**
     * @return the scheduler used
     */
    String value();
}
