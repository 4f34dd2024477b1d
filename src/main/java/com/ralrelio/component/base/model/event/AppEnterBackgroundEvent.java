package com.ralrelio.component.base.model.event;

/**
 * The app went to the background.
 */
public class AppEnterBackgroundEvent {
}
