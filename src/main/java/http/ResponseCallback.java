/*
 * Receives a request together with the response it got.
 */
package http;

/** Told of the response to a request. */
public interface ResponseCallback {
    void onResponse(Request request, Response response);
}
