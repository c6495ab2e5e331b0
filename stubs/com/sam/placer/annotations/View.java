/*
 * Stand-in for the com.sam.placer library, which no registry serves: only the members that
 * SosActivity calls. A row field that PlaceHolderView.addView sets to the row's view with this id.
 */
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    int value();
}
