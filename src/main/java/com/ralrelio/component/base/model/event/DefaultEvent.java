package com.ralrelio.component.base.model.event;

/**
 * 默认event
 * 不需要任何成员变量
 *
 */
public final class DefaultEvent {
}
