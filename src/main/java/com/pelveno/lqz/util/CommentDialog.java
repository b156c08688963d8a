package com.pelveno.lqz.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelveno.lqz.R;

/**
 * 写评论的对话框：提示文字，发送空内容时提示，不发送
 */
public class CommentDialog extends DialogFragment {

    public interface OnSendListener {
        void onSend(String content);
    }

    private String hint;
    private OnSendListener listener;

    public CommentDialog() {
    }

    public CommentDialog(String hint, OnSendListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        final EditText input = view.findViewById(R.id.et_comment);
        input.setHint(hint);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(getContext(), R.string.input_comment_empty);
                    return;
                }
                listener.onSend(content);
                dismiss();
            }
        });
        return view;
    }
}
