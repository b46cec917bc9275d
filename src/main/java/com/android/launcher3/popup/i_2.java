package com.android.launcher3.popup;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin predicate lambda handed to Java's {@code removeIf}: kind 1 answers what the wrapped
 * function answers for the element.
 */
public final class i_2 implements Predicate<Object> {
    public final Function1 function;
    public final int kind;

    public i_2(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public boolean test(Object element) {
        return (Boolean) function.invoke(element);
    }
}
