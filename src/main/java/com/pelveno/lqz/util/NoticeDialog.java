/*
 * Collects the title, message, single mode and listener through chained setters, then builds its
 * views in onCreate on the first show. Both buttons only forward to the listener; the dialog does
 * not close itself, so the listener has to dismiss it.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.pelveno.lqz.R;

/**
 * 公告对话框：标题、内容，确定与取消（single 时只有确定）
 */
public class NoticeDialog extends AppCompatDialog {

    public interface NoticeDialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private String title;
    private String message;
    private boolean single;
    private NoticeDialogListener listener;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /**
     * Must be set before a button is pressed, since the clicks call it directly.
     */
    public NoticeDialog setOnClickBottomListener(NoticeDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read once here, on the first show, so setters called after that do not
        // change the views.
        setContentView(R.layout.dialog_notice);
        ((TextView) findViewById(R.id.tv_notice_title)).setText(title);
        ((TextView) findViewById(R.id.tv_notice_message)).setText(message);
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        findViewById(R.id.btn_notice_negative).setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_notice_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick();
            }
        });
        findViewById(R.id.btn_notice_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick();
            }
        });
    }
}
