/*
 * An empty class; instances carry nothing beyond their own type.
 */
package com.ralrelio.xiaodupi.model.event.mine;

public class ProfessionChangeEvent {
}
