/*
 * Single callback receiving a request context, event properties and an error.
 */
package unnamed;

public interface RequestHandler2 {
  void handle(RequestContext context, EventProps props, RequestError error);
}
