package com.ralrelio.component.base.model.event;

/**
 * The app came back to the foreground.
 */
public class AppBecomeActivityEvent {
}
