/*
 * Defines a runtime-retained annotation for types that carries Spring's @Component, so annotated
 * classes become beans under component scanning.
 */
package io.gitee.hfl.rocketmq.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Component
@Documented
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface OnsConfiguration {

	// Defaults to true when the annotation omits it.
	public boolean enable() default true;
}
