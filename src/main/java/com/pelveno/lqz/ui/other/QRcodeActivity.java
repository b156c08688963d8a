/*
 * Shows the "userid" extra as text, formatted with the user or the group string depending on the
 * "isgroup" flag. It then encodes the same ID as a 480 by 480 QR code with ZXing and shows it as a
 * bitmap.
 */
package com.pelveno.lqz.ui.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 二维码名片：显示调用方传来的用户（或群组）ID 及其二维码
 */
public class QRcodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userid");
        showMessageScreen(getString(R.string.my_qrcode), getString(getIntent().getBooleanExtra("isgroup", false) ? R.string.qrcode_group : R.string.qrcode_user, userId));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(userId, BarcodeFormat.QR_CODE, 480, 480);
            // Pixels are filled row by row: index i maps to column i % width and row i / width, so
            // with a width of 480, i = 961 is column 1 of row 2.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % matrix.getWidth(), i / matrix.getWidth()) ? Color.BLACK : Color.WHITE;
            }
            ImageView qrcode = findViewById(R.id.iv_qrcode);
            qrcode.setImageBitmap(Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
            // The image view becomes visible only when encoding succeeds; on a WriterException it
            // keeps the visibility set in the layout.
            qrcode.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
