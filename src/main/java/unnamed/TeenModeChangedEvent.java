package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted on LiveEventBus after teen mode was switched on or off (TeenagerPasswordActivity);
 * TeenForbiddenActivity closes on it.
 */
public final class TeenModeChangedEvent implements LiveEvent {
    private final boolean teenager;

    public TeenModeChangedEvent(boolean teenager) {
        this.teenager = teenager;
    }

    /** Whether teen mode is on after the switch. */
    public boolean isTeenager() {
        return teenager;
    }
}
