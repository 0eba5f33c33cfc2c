package com.vungle.warren.utility;

import java.util.Collections;
import java.util.List;

/** Small helpers the app's classes share under one shortened name. */
public class e_2 {
    /** Throws IllegalArgumentException with message when value is null. */
    public static void u(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A list that holds only element. */
    public static <T> List<T> L0(T element) {
        return Collections.singletonList(element);
    }
}
