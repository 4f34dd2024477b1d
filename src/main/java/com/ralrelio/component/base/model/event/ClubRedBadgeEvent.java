/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.ralrelio.component.base.model.event;

public class ClubRedBadgeEvent {
}
