package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChineseLengthFilterTest {

    private EditText field(int max, boolean allowBlank) {
        EditText text = new EditText(RuntimeEnvironment.getApplication());
        text.setFilters(new InputFilter[]{new ChineseLengthFilter(max, allowBlank)});
        return text;
    }

    @Test
    public void chineseCharsWeighTwoAndAreCutAtTheLimit() {
        EditText text = field(5, false);
        text.setText("ab中文字");
        // a, b weigh 1 each and 中 weighs 2: 文 would need 2 more of the 1 that is left.
        assertEquals("ab中", text.getText().toString());
    }

    @Test
    public void selectedTextTypedOverMakesRoomForTheNewText() {
        EditText text = field(4, false);
        text.setText("abcd");
        // All four are selected and replaced: only what stays counts against the limit.
        text.getText().replace(0, 4, "xy");
        assertEquals("xy", text.getText().toString());
    }

    @Test
    public void blankInputIsRejectedUnlessAllowed() {
        EditText strict = field(10, false);
        strict.setText("   ");
        assertEquals("", strict.getText().toString());

        EditText lenient = field(10, true);
        lenient.setText("   ");
        assertEquals("   ", lenient.getText().toString());
    }
}
