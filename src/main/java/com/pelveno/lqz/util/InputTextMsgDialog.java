/*
 * Collects a comment in a dialog. On send, the trimmed text goes to the listener, the field is
 * cleared and the dialog closes. Every close, however it happens, is also reported through the
 * listener's dismiss.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelveno.lqz.R;

/**
 * 评论输入框：发送空内容时提示，不发送
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after onCreate, which runs on the first show, so the send button is
        // wired here.
        setContentView(R.layout.dialog_input_text_msg);
        final EditText input = findViewById(R.id.et_input_message);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = input.getText().toString().trim();
                // Input made only of whitespace trims to empty, so it is refused too and the
                // dialog stays open.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getContext(), R.string.input_comment_empty);
                    return;
                }
                mOnTextSendListener.onTextSend(msg);
                // Cleared after sending so that the next showing of this same dialog starts with
                // an empty field.
                input.setText("");
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
    }
}
