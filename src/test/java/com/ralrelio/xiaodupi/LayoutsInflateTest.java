package com.ralrelio.xiaodupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralrelio.xiaodupi.controller.main.chat.view.RecordWaveBallView;

import unnamed.AppBaseActivity;

/** Every layout of the app inflates: the views it names exist, take its attributes and find their children. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Views that reach for their activity (chat, mine) are inflated in one of the app's activities.
        AppBaseActivity activity = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " layouts don't inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void theRecordBallsWaveBoxClipsToItsSizeOnceTheWavesStart() {
        AppBaseActivity activity = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        RecordWaveBallView ball = new RecordWaveBallView(activity, null);
        activity.setContentView(ball);
        shadowOf(Looper.getMainLooper()).idle();
        // The wave box is laid out empty first, then sized from the ball when the waves start.
        ball.startWaveAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        RectF clip = new RectF();
        ball.roundedRl.path.computeBounds(clip, true);
        assertTrue(ball.roundedRl.getWidth() > 0);
        assertEquals(new RectF(0, 0, ball.roundedRl.getWidth(), ball.roundedRl.getHeight()), clip);
    }
}
