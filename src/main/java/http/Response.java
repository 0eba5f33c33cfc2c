package http;

/** The response to a request. */
public interface Response {
}
