package com.torrelia.care.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen (activity or fragment) that has EventBus subscriber methods. The app's base
 * activities and fragments register a marked instance with EventBus when it is created and
 * unregister it when it is destroyed; nothing else registers these classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeMarker {
}
