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
    public final List<String> granted;
    public final List<String> denied;

    public RequestCodeMatcher(int requestCode, List<String> granted, List<String> denied) {
        this.requestCode = requestCode;
        this.granted = granted;
        this.denied = denied;
    }

    @Override
    public Boolean invoke(AfterPermissionGranted annotation) {
        return annotation.value() == requestCode;
    }
}
