// Stand-in for ActionSheet (com.guoqi.actionsheet, not served by any registry): a bottom list of
// "从相册选择" (button 100), "拍照" (button 200) and "取消"; picking one of the first two tells
// the listener, "取消" (or backing out) tells the cancel listener.
package com.guoqi.actionsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class ActionSheet {
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected listener,
                                   final DialogInterface.OnCancelListener cancelListener) {
        final int[] buttons = {100, 200};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(new String[]{"从相册选择", "拍照", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (which < buttons.length) {
                            listener.onClick(buttons[which]);
                        } else if (cancelListener != null) {
                            cancelListener.onCancel(d);
                        }
                    }
                })
                .setOnCancelListener(cancelListener)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }
}
