/*
 * An event without fields; posting it signals by its type alone.
 */
package com.ralrelio.share.pay.model.event;

public class DPPaySuccessEvent {
}
