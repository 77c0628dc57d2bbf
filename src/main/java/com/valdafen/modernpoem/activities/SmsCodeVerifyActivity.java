/*
 * Second screen of the phone-code flows: the user types the SMS code sent to
 * ReceiveSmsCodeActivity.phoneNumber, and a full six-character entry is verified with the platform
 * straight away. The intent action decides what follows a good code. A password reset or phone
 * binding goes on to ResetPassWord, a registration goes to LaststepActivity, and a phone change is
 * saved on the current user here. A 60-second CountDownTimer, started on entry and on each resend,
 * keeps the resend button disabled until it runs out.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.SaveCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeVerifyActivity extends BaseActivity {

    private EditText smsCode;
    private LinearLayout back;
    private TextView titleText;
    private Button sendButton;
    private String intentAction;
    /**
     * Created once in initTimeCounter, which must run before the start() call in initData and
     * before any resend click. It is cancelled in onDestroy.
     */
    private CountDownTimer timerCounter;

    @Override
    public void initData() {
        intentAction = getIntent().getAction();
        initView();
        setClickListener();
        initTimeCounter();
        // Resend is disabled for the first minute on this screen, as well as after each resend.
        timerCounter.start();
    }

    public void initView() {
        back = (LinearLayout) findViewById(R.id.toolbar_back);
        back.setVisibility(View.VISIBLE);
        smsCode = (EditText) findViewById(R.id.sms_code_edit);
        titleText = (TextView) findViewById(R.id.toobar_title);
        titleText.setText("验证");
        titleText.setVisibility(View.VISIBLE);
        sendButton = (Button) findViewById(R.id.send_button);
    }

    private void setClickListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown restarts before the request, so the button is disabled again even
                // if sending fails. The toast reports the outcome either way.
                timerCounter.start();
                AVOSCloud.requestSMSCodeInBackground(ReceiveSmsCodeActivity.phoneNumber, new RequestMobileCodeCallback() {
                    @Override
                    public void done(AVException e) {
                        showLongToast(e == null ? "验证码已发送，请查收短信" : "短信发送失败，请稍后重试");
                    }
                });
            }
        });

        smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only on an exact length of 6, counted before trimming. Typing a seventh
                // character does not verify, and deleting back to six characters verifies again.
                if (s.length() == 6) {
                    requestVerifySmsCode();
                }
            }
        });

    }

    private void initTimeCounter() {
        timerCounter = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendButton.setEnabled(false);
                // millisUntilFinished / 1000 truncates, so 42900 ms left shows 42.
                sendButton.setText("没有收到？等等再发(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                sendButton.setText("重新发送验证码");
                sendButton.setEnabled(true);
            }
        };
    }

    private void requestVerifySmsCode() {
        final String codeString = smsCode.getText().toString().trim();
        final String phone = ReceiveSmsCodeActivity.phoneNumber;
        AVOSCloud.verifySMSCodeInBackground(codeString, phone, new AVMobilePhoneVerifyCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    // The error text is shown in one of three ways. An empty message gets a
                    // generic network hint, a JSON message shows its "error" field, and any other
                    // text is shown unchanged.
                    String message = e.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        showLongToast("请检查网络后再试");
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(message);
                        showLongToast(object.getString("error"));
                    } catch (JSONException e1) {
                        showLongToast(message);
                    }
                } else {
                    if ("RESET_PASSWORD".equals(intentAction)) {
                        showshortToast("验证成功");
                        // The verified code goes along as the smsCode extra because ResetPassWord
                        // passes it to the resetPassword cloud function.
                        startActivity(new Intent(SmsCodeVerifyActivity.this, ResetPassWord.class).setAction("RESET_PASSWORD").putExtra("smsCode", codeString));
                        finish();
                    } else if ("REGISTER_APP".equals(intentAction)) {
                        showshortToast("验证成功");
                        startActivity(new Intent(SmsCodeVerifyActivity.this, LaststepActivity.class).putExtra("phone", phone));
                        finish();
                    } else if ("CHANGE_PHONE_NUM".equals(intentAction)) {
                        // Only this branch stays on the screen until its save finishes. On success
                        // it calls ModernApplication.clearList and closes; on failure it shows the
                        // error and keeps the screen open.
                        AVUser.getCurrentUser().setMobilePhoneNumber(phone);
                        AVUser.getCurrentUser().saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e != null) {
                                    showLongToast(e.getMessage());
                                    return;
                                }
                                showshortToast("修改成功");
                                ModernApplication.clearList();
                                finish();
                            }
                        });
                    } else if ("BIND_PHONE_NUM".equals(intentAction)) {
                        showshortToast("验证成功");
                        startActivity(new Intent(SmsCodeVerifyActivity.this, ResetPassWord.class).setAction("BIND_PHONE_NUM"));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code_verify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating sendButton after the activity is gone.
        timerCounter.cancel();
    }
}
