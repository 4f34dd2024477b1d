package com.ralrelio.xiaodupi.model.event.im;

public class WhisperDeleteMessageEvent {
}
