/*
 * Error panel that inflates an image and a text view into itself and sets the message from an API
 * error's code and cause.
 */
package com.ralrelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.network.BaseHTTPClient;

public class NetworkErrorView extends RelativeLayout {

    @BindView(2472)
    public ImageView errorImg;
    @BindView(2473)
    public TextView errorTextView;

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int viewId = R.layout.view_network_error;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(viewId, this, true);

        // Must run after inflate so the views exist; it fills errorImg and errorTextView.
        ButterKnife.bind(this);
    }


    public ImageView getErrorImg() {
        return errorImg;
    }

    public TextView getErrorTextView() {
        return errorTextView;
    }

    /**
     * The code is checked before the cause, so a -2 error that wraps a NetworkException still
     * shows the -2 message. Code 500 with any other cause shows the request-failed text. A null
     * error throws.
     */
    public void setErrorType(BaseHTTPClient.ApiError error) {
        int code = error.code;
        if (code == 201 || code == 404) {
            // these codes leave the current text unchanged
        } else if (code == -2) {
            errorTextView.setText(getResources().getString(R.string.error_code_negative_two));
        } else if (error.getCause() instanceof BaseHTTPClient.NetworkException){
            errorTextView.setText(getResources().getString(R.string.error_network));
        }  else {
            errorTextView.setText(getResources().getString(R.string.error_request_failed));
        }
    }

}
