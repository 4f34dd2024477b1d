package com.ralrelio.xiaodupi.model.event;

/**
 * The IM server closed this login because the account signed in elsewhere.
 */
public class KickOffEvent {
}
