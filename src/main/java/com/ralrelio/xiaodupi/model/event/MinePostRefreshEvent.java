/*
 * Carries no payload; an instance says nothing beyond its type.
 */
package com.ralrelio.xiaodupi.model.event;

public class MinePostRefreshEvent {
}
