/*
 * Stand-in for the com.sam.placer library, which no registry serves: only the members that
 * SosActivity calls. A row method that runs when the row's view with this id is clicked.
 */
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    int value();
}
