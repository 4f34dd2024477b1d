/*
 * Empty final marker event; receivers react to its type, not to data.
 */
package com.ralrelio.xiaodupi.model.event;

public final class RegisterAwardEvent {
}
