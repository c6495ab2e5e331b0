/*
 * Stand-in for the com.sam.placer library, which no registry serves: only the members that
 * SosActivity calls. A vertical list whose addView(Object) turns an annotated row object into a row.
 */
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PlaceHolderView extends LinearLayout {

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Inflates the row object's @Layout, sets its @View fields to the row's views, makes each
     * @Click view call its method, calls its @Resolve methods, and adds the row.
     */
    public void addView(final Object resolver) {
        Class<?> type = resolver.getClass();
        View row = LayoutInflater.from(getContext())
                .inflate(type.getAnnotation(Layout.class).value(), this, false);
        Method[] methods = type.getDeclaredMethods();
        try {
            for (Field field : type.getDeclaredFields()) {
                com.sam.placer.annotations.View bind = field.getAnnotation(com.sam.placer.annotations.View.class);
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(resolver, row.findViewById(bind.value()));
                }
            }
            for (final Method method : methods) {
                method.setAccessible(true);
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    row.findViewById(click.value()).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call(method, resolver);
                        }
                    });
                }
            }
            for (Method method : methods) {
                if (method.isAnnotationPresent(Resolve.class)) {
                    call(method, resolver);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        addView(row);
    }

    private static void call(Method method, Object resolver) {
        try {
            method.invoke(resolver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
