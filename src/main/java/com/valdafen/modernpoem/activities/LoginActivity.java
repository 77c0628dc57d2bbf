/*
 * Login screen for a phone number and password. onClick dispatches the toolbar back, login,
 * register and forgotten-password buttons. The last two open the code screen with an action naming
 * which flow to run. login checks for empty fields, then signs in through AVUser in the
 * background. On success it finishes so the screen beneath returns; on failure it shows the
 * backend's error text.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.utils.Constant;

/**
 * 手机号登录，成功后回到打开它的界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText passwordEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toobar_title)).setText("登录");
        phoneEdit = (EditText) findViewById(R.id.login_phone);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                // Register and password reset share one code screen; only the intent action
                // differs.
                startActivity(new Intent(this, ReceiveSmsCodeActivity.class).setAction(Constant.INTENT_ACTION_REGISTER));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ReceiveSmsCodeActivity.class).setAction(Constant.INTENT_ACTION_RESTPASW));
                break;
        }
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        // Unlike the phone number, the password is not trimmed, so leading or trailing spaces are
        // part of it.
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            showshortToast("手机号和密码不能为空");
            return;
        }
        AVUser.loginByMobilePhoneNumberInBackground(phone, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser avUser, AVException e) {
                if (e == null) {
                    showshortToast("登录成功");
                    finish();
                } else {
                    showshortToast(e.getMessage());
                }
            }
        });
    }
}
