/*
 * Dialog fragment without a dim background that hosts a RecordWaveBallView. It starts the wave
 * animation once its view is created and resets the ball's animations on dismiss. It is registered
 * with EventBus from onCreate to onDestroy, and when mode is 1 it shows the seconds from each
 * VoiceCountDownEvent on the ball. pauseWave switches the ball to its cancel hint, and startWave
 * switches it back to the wave animation.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.RecordWaveBallView;
import com.ralrelio.xiaodupi.model.event.VoiceCountDownEvent;

import unnamed.AppBaseDialogFragment;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;

public class VoiceRecordBallDialog extends AppBaseDialogFragment {

	/**
	 * Only the value 1 turns on the countdown display, and it must be set through setMode before
	 * the events arrive.
	 */
	public int mode;

	@BindView(8601)
	public RecordWaveBallView recordWaveBallView;
	@BindView(7553)
	public RelativeLayout rlRoot;

	@Override
	public int getLayoutId() {
		return R.layout.dialog_voice_record_ball;
	}

	@Override
	public boolean shouldUseDimView() {
		return false;
	}

	@Override
	public void onViewReady() {
		super.onViewReady();
		// Clicks on the root are passed to ClickInvoker only, and the dialog takes no action of
		// its own.
		rlRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickInvoker.onClick(v);
			}
		});
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * The null checks let this be called before the views have been bound.
	 */
	public void pauseWave() {
		if (recordWaveBallView != null) {
			recordWaveBallView.showCancelHint();
		}
	}

	public void startWave() {
		if (recordWaveBallView != null) {
			recordWaveBallView.startWaveAnimation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		recordWaveBallView.resetAnimations();
	}

	/**
	 * EventBus calls this on the main thread for each VoiceCountDownEvent posted while the dialog
	 * is registered.
	 */
	public void onEventMainThread(VoiceCountDownEvent event) {
		if (mode == 1) {
			recordWaveBallView.showCountDown(event.getSecondCount());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recordWaveBallView.startWaveAnimation();
	}
}
