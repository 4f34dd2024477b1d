/*
 * An event that carries one boolean, set by its constructor.
 */
package com.ralrelio.component.base.model.event;

public class NetworkStateChageEvent {
    public boolean isNetworkAvaliable;

    public NetworkStateChageEvent(boolean isNetworkAvaliable) {
        this.isNetworkAvaliable = isNetworkAvaliable;
    }
}
