package unnamed;

/**
 * A screen whose chat input may mention people: typing "@" there asks the keyboard's listener
 * for someone to mention (ChatKeyboardListener.onAtTriggered).
 */
public interface MentionableActivity {
}
