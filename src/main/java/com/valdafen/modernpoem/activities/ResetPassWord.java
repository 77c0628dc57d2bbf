/*
 * Last step of two phone-verified flows, chosen by the intent action that SmsCodeVerifyActivity
 * sets. RESET_PASSWORD sends the new password, the phone number held in
 * ReceiveSmsCodeActivity.phoneNumber and the smsCode extra to the resetPassword cloud function.
 * BIND_PHONE_NUM instead writes the password and phone number onto the logged-in user and saves
 * it. initData reads the action before initView, so the title and button text can depend on it,
 * and each click uses the same string again to pick the branch.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FunctionCallback;
import com.avos.avoscloud.SaveCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;

import java.util.HashMap;
import java.util.Map;

public class ResetPassWord extends BaseActivity {
    private LinearLayout back;
    private EditText passWord;
    TextView titleText;
    private Button set;
    /**
     * Intent action, read once in initData. Any value other than the two handled keeps the
     * layout's default texts, and a valid click then does nothing.
     */
    private String action;

    @Override
    public void initData() {
        // Adds this screen to ModernApplication's list. The bind branch calls clearList on that
        // list after a successful save.
        ModernApplication.setAcList(this);
        action = getIntent().getAction();
        initView();
    }

    public void initView() {
        back = (LinearLayout) findViewById(R.id.toolbar_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passWord = (EditText) findViewById(R.id.password);
        titleText = (TextView) findViewById(R.id.toobar_title);
        titleText.setVisibility(View.VISIBLE);
        set = (Button) findViewById(R.id.send_button);
        if ("RESET_PASSWORD".equals(action)) {
            titleText.setText("重置密码");
            set.setText("重置");
        } else if ("BIND_PHONE_NUM".equals(action)) {
            titleText.setText("设置密码");
            set.setText("设置");
        }
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassWord();
            }
        });
    }

    private void resetPassWord() {
        String pass = passWord.getText().toString().trim();

        // Length is checked on the trimmed text, so "  abc  " counts as 3 and is rejected with a
        // toast. Nothing is sent to the server in that case.
        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            showLongToast("密码长度不能小于6位");
        } else {

            if ("RESET_PASSWORD".equals(action)) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("phoneNumber", ReceiveSmsCodeActivity.phoneNumber);
                params.put("password", passWord.getText().toString());
                // The code was verified on the previous screen and arrives here as an extra, so
                // the cloud function receives it together with the phone number and the new
                // password.
                params.put("smsCode", getIntent().getStringExtra("smsCode"));
                AVCloud.callFunctionInBackground("resetPassword", params, new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, AVException e) {
                        if (e == null) {
                            showshortToast("密码设置成功，请重新登录");
                            Intent intent = new Intent(ResetPassWord.this, LoginActivity.class);
                            // CLEAR_TOP removes the activities stacked above an existing
                            // LoginActivity in the task, so the verification and reset screens are
                            // not left behind the login screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        } else {
                            showLongToast(e.getMessage());
                        }
                    }
                });
            }

            if ("BIND_PHONE_NUM".equals(action)) {
                // Needs a logged-in user, because getCurrentUser() is used directly. The password
                // and phone number reach the server only through the save below, and on failure
                // the error message is shown as a toast.
                AVUser.getCurrentUser().setPassword(passWord.getText().toString());
                AVUser.getCurrentUser().setMobilePhoneNumber(ReceiveSmsCodeActivity.phoneNumber);

                AVUser.getCurrentUser().saveInBackground(new SaveCallback() {
                    @Override
                    public void done(AVException e) {
                        if (e == null) {
                            ModernApplication.clearList();
                        } else {
                            showLongToast(e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pass_word;
    }

}
