package com.ralrelio.xiaodupi.model.event;

/**
 * Leaves the splash screen after the ad page.
 */
public class AdvertisementEvent {
}
