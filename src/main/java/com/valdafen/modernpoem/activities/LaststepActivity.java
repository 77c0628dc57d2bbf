/*
 * Final sign-up step. It takes the phone number from the "phone" extra and asks for a nickname and
 * a password. It then signs up a new user with the phone as both username and mobile number. On
 * success it finishes every screen in ModernApplication's list and then itself; on failure it
 * shows the backend's message.
 */
package com.valdafen.modernpoem.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;

/**
 * 注册的最后一步：昵称和密码
 */
public class LaststepActivity extends BaseActivity {
    private EditText nicknameEdit;
    private EditText passwordEdit;
    /**
     * From the "phone" extra; null if the caller passed none.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_laststep;
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.toobar_title)).setText("注册");
        nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
        passwordEdit = (EditText) findViewById(R.id.password);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        String nickname = nicknameEdit.getText().toString().trim();
        // The password is trimmed, so spaces at the ends don't count toward the six. For example,
        // " abc12 " becomes "abc12", which has five characters and is refused.
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showLongToast("昵称不能为空");
            return;
        }
        if (password.length() < 6) {
            showLongToast("密码长度不能小于6位");
            return;
        }
        AVUser user = new AVUser();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        user.put("nickname", nickname);
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    showshortToast("注册成功");
                    // Closes the earlier screens of the code flow, the ones registered with
                    // setAcList, before this screen finishes.
                    ModernApplication.clearList();
                    finish();
                } else {
                    showLongToast(e.getMessage());
                }
            }
        });
    }
}
