package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.youtube.videoplayer.YouTubeVideoPlayer;

/**
 * Dialog for adding a video to an article: the user gives a video link, which is posted as the
 * "url" of the video content. Add is enabled only while the field holds a YouTube video link.
 */
public class VideoDialog extends AppBaseDialogFragment {

    /**
     * Told the link once add is tapped.
     */
    public interface VideoSelectListener {
        void onVideoSelected(String filePath);
    }

    public VideoSelectListener videoSelectListener;
    public EditText linkEditText;
    public ScaleButton sureButton;

    public void setVideoSelectListener(VideoSelectListener listener) {
        videoSelectListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkEditText = view.findViewById(R.id.video_link_et);
        sureButton = view.findViewById(R.id.video_sure_btn);
        sureButton.setEnabled(false);
        linkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sureButton.setEnabled(YouTubeVideoPlayer.parseVideoId(s.toString()) != null);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSelectListener != null) {
                    videoSelectListener.onVideoSelected(linkEditText.getText().toString().trim());
                }
            }
        });
    }
}
