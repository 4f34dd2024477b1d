/*
 * Reads the whole file named by the "extraLogPath" intent extra as UTF-8 into a selectable
 * TextView inside a ScrollView, so long logs can scroll and their text can be copied.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.log;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrelio.component.base.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shows one log file as plain text: the path comes from ZLogListActivity in the "extraLogPath"
 * extra.
 */
public class ZLogDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView logText = new TextView(this);
        logText.setTextIsSelectable(true);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(logText);
        setContentView(scrollView);

        String logPath = getIntent().getStringExtra("extraLogPath");
        try {
            logText.setText(new String(Files.readAllBytes(new File(logPath).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On a read failure, such as a missing file, the exception's text is shown instead of
            // the log.
            logText.setText(e.toString());
        }
    }
}
