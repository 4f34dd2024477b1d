/*
 * A fieldless event; receivers act on its type alone.
 */
package com.ralrelio.component.base.model.event;

public class ShowGuideEvent {
}
