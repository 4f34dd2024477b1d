/*
 * Captures a sm0 and an argument map; execute calls n on that sm0 with the map and always returns
 * null.
 */
package unnamed;

import java.util.Map;

public final class PresenterInvoker implements so0.a {
  public final sm0 presenter;

  public final Map args;

  public PresenterInvoker(sm0 presenter, Map args) {
    this.presenter = presenter;
    this.args = args;
  }

  @Override
  public final Object execute() {
    presenter.n(args);
    return null;
  }
}
