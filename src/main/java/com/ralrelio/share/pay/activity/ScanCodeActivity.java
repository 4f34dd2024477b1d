/*
 * Shows a payment QR code passed in through the launching Intent. onCreate registers with EventBus
 * and moves the back button below the status bar. It then calls loadScanData, which reads the code
 * text, the code type and the expiry seconds from extras, draws the text with createQrBitmap at
 * the image view's layout size, and fills in the prompt and expiry labels. The screen closes on
 * two events: a CheckCodeEvent is answered with a CheckCodeBackEvent carrying the same JSON, and a
 * DPPaySuccessEvent closes it on the main thread. onDestroy unregisters so the bus keeps no
 * reference after the activity ends.
 */
package com.ralrelio.share.pay.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;
import com.ralrelio.share.pay.model.ShopContent;
import com.ralrelio.share.pay.model.event.CheckCodeBackEvent;
import com.ralrelio.share.pay.model.event.CheckCodeEvent;
import com.ralrelio.share.pay.model.event.DPPaySuccessEvent;

import com.google.zxing.BarcodeFormat;
import unnamed.BaseShareActivity;
import com.google.zxing.common.BitMatrix;
import de.greenrobot.event.EventBus;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;

public class ScanCodeActivity extends BaseShareActivity {

    @BindView(2647)
    public ImageView codeContentImg;
    @BindView(2691)
    public TextView expireText;
    @BindView(2615)
    public ScaleButton backBtn;
    @BindView(2804)
    public TextView payTextView;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_code;
    }

    /**
     * Encodes content as a QR code of the requested pixel size and returns it as an ARGB_8888
     * bitmap. Set modules are drawn in an opaque dark colour and all other cells are fully
     * transparent. If the encoder throws IllegalArgumentException, it is swallowed and the method
     * returns null. A WriterException propagates to the caller.
     */
    public Bitmap createQrBitmap(String content, int widthPix, int heightPix) throws WriterException {
        BitMatrix bitMatrix = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, null);
        } catch (IllegalArgumentException ignored) {
        }
        if (bitMatrix == null) {
            return null;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int colorBlack = 0xFF393B5F;
        // Alpha is 0, so background cells show whatever is behind the image view rather than
        // white.
        int colorWhite = 0x00FFFFFF;// 白
        int[] pixel = new int[width * height];
        for (int y = 0; y < height; y++) {//row
            for (int x = 0; x < width; x++) {//column
                if (bitMatrix.get(x, y)) {
                    // Row-major index: with width 300, the cell at x=5, y=2 lands at 2*300+5 =
                    // 605, which matches the stride passed to setPixels below.
                    pixel[y * width + x] = colorBlack;
                } else {
                    pixel[y * width + x] = colorWhite;
                }
            }
        }
        //生成二维码图片的格式，决定图片的大小
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //在选定的区域写入像素
        bitmap.setPixels(pixel, 0, width, 0, 0, width, height);
        return bitmap; //返回二维码图片
    }

    
    public final void loadScanData() {

        // If the code text is absent, the image view is left untouched; expireTime defaults to 0
        // when its extra is missing.
        String content = getIntent().getStringExtra("ScanCode");
        String codeType = getIntent().getStringExtra("ScanCodeType");
        int expireTime = getIntent().getIntExtra("ScanExpireTime", 0);
        if (content != null) {
            ViewGroup.LayoutParams layoutParams = codeContentImg.getLayoutParams();
            // The declared layout width and height, not a measured size, become the QR dimensions.
            int ivWidthPix = layoutParams.width;
            int ivHeightPix = layoutParams.height;

            try {
                Bitmap qrBitmap = createQrBitmap(content, ivWidthPix, ivHeightPix);
                // A null bitmap from a rejected encode clears the image.
                codeContentImg.setImageBitmap(qrBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        // Chooses the scan prompt by code type; any type other than the three matched here leaves
        // the text as set in the layout.
        if (TextUtils.equals(codeType, ShopContent.PAY_TYPE_WEIXIN_QUICK_RESPONSE)) {
            payTextView.setText("请使用微信扫一扫\n扫描二维码支付");
        } else if (TextUtils.equals(codeType, ShopContent.PAY_TYPE_QQ_QUICK_RESPONSE)) {
            payTextView.setText("请使用QQ扫一扫\n扫描二维码支付");
        } else if (TextUtils.equals(codeType, "alipayQuickResponse")){
            payTextView.setText("请使用支付宝扫一扫\n扫描二维码支付");
        }
        // Integer division: 900 seconds shows 15 minutes, 90 shows 1, and a missing extra shows 0.
        expireText.setText("～二维码有效时长为" + expireTime / 60 + "分钟，请尽快支付哦～");
    }

    @OnClick(2615)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        // The cast assumes the back button's parent is a ConstraintLayout; any other parent type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams backBtnLayoutParams = (ConstraintLayout.LayoutParams) backBtn.getLayoutParams();
        // Adds the status bar height to the existing margin so the button sits below the bar in
        // this full-screen window.
        backBtnLayoutParams.topMargin = backBtnLayoutParams.topMargin + ImmersionBar.getStatusBarHeight(this);
        backBtn.setLayoutParams(backBtnLayoutParams);
        loadScanData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this EventBus, onEvent runs on the posting thread. The reply carries the incoming JSON
     * unchanged, and then the screen closes.
     */
    public void onEvent(CheckCodeEvent event) {
        CheckCodeBackEvent checkCodeBackEvent = new CheckCodeBackEvent(event.jsonObject);
        EventBus.getDefault().post(checkCodeBackEvent);
        finish();
    }

    /**
     * Delivered on the main thread; a successful payment simply closes the code screen.
     */
    public void onEventMainThread(DPPaySuccessEvent event) {
        finish();
    }
}
