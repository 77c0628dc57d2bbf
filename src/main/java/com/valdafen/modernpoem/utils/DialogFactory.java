/*
 * Builds a one-button hint dialog and shows it. The message is put into an inflated layout, and
 * the dialog closes on back, on an outside touch or on the sure button. The dialog is returned in
 * every case, even when showing it failed.
 */
package com.valdafen.modernpoem.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.modernpoem.R;

/**
 * 对话框生成类
 */

public class DialogFactory {

    public static Dialog hintDialog(Context context, String msg){
        // A null message becomes empty text rather than being passed on to setText.
        if(msg == null){
            msg = "";
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_hint,null);
        ((TextView)contentView.findViewById(R.id.tvMsg)).setText(msg);
        final Dialog dialog = new Dialog(context,R.style.LoadingDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        contentView.findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            // An exception from show is swallowed, so the caller still gets a Dialog object that
            // may never have appeared on screen.
            dialog.show();
        }catch (Exception e){
            // 显示失败时忽略异常
        }
        return dialog;
    }
}
