/*
 * Builds and shows a two-button AlertDialog, with the left button in the negative slot and the
 * right button in the positive slot.
 */
package com.velritia.rrdcommon.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.chinatelecom.dialoglibrary.listener.OnBtnClickL;

/**
 * 通用对话框
 */
public class CommonDialogsInBase {

    /**
     * 两个按钮的对话框；按钮没有监听时点击只关闭对话框
     */
    public void displayTwoBtnDialog(Context context, String title, String leftText, String rightText, String content,
                                    final OnBtnClickL leftListener, final OnBtnClickL rightListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(leftText, listener(leftListener))
                .setPositiveButton(rightText, listener(rightListener))
                .show();
    }

    /**
     * Adapts an OnBtnClickL to a dialog listener. With a null listener the click only dismisses
     * the dialog; otherwise the dialog is passed to the listener.
     */
    private static DialogInterface.OnClickListener listener(final OnBtnClickL btnListener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (btnListener == null) {
                    dialog.dismiss();
                } else {
                    btnListener.onBtnClick(dialog);
                }
            }
        };
    }
}
