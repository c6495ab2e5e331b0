/*
 * Stand-in for the com.sam.placer library, which no registry serves: only the members that
 * SosActivity calls. The layout that PlaceHolderView.addView inflates for a row class.
 */
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
