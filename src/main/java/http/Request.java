package http;

/** A request sent. */
public interface Request {
}
