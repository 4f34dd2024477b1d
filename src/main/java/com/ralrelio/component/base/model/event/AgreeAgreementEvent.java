package com.ralrelio.component.base.model.event;

/**
 * Posted once the user accepts the agreement, so setup that waited for it runs.
 */
public class AgreeAgreementEvent {
}
