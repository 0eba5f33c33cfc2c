package transcoding;

import options.DecodeOptions;
import resource.CachedResource;

/** Turns a resource into another. */
public interface ResourceConverter {
    CachedResource readResponseBody(CachedResource response, DecodeOptions options);
}
