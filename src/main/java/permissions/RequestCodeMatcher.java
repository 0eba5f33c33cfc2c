/*
 * A Kotlin one-argument predicate over AfterPermissionGranted annotations.
 */
package permissions;

import java.util.List;

import grants.AfterPermissionGranted;
import kotlin.jvm.functions.Function1;

/**
 * Picks the annotated methods that belong to the request just answered: those whose code is the
 * request's.
 */
public final class RequestCodeMatcher implements Function1<AfterPermissionGranted, Boolean> {
    public final int requestCode;

    public RequestCodeMatcher(int requestCode, List<String> granted, List<String> denied) {
        this.requestCode = requestCode;
    }

    @Override
    public Boolean invoke(AfterPermissionGranted annotation) {
        // True only when the annotation's value equals the stored code; for example,
        // @AfterPermissionGranted(7) matches request 7 but not 8.
        return annotation.value() == requestCode;
    }
}
