/*
 * Defines a runtime class annotation that, via @Component, makes each annotated class a Spring
 * bean and records its tags.
 */
package io.gitee.hfl.rocketmq.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Documented
@Component
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ConsumerListener {
    // Has no default, so every use must list tags.
    String[] tags();

    String value() default "";
}
