package unnamed;

import com.ralrelio.login.R;

/**
 * The attributes that CountdownTextView reads, and their positions in STYLEABLE.
 */
public final class CountdownStyleable {

    public static final int[] STYLEABLE = R.styleable.CountdownTextView;
    public static final int TOTAL_TIME = R.styleable.CountdownTextView_totalTime;
    public static final int TEXT = R.styleable.CountdownTextView_text;
}
