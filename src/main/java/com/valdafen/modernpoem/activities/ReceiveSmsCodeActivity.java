/*
 * First step of the phone-code flows for registering, resetting a password, changing a number or
 * binding a number, chosen by the starting Intent's action. The action sets the title. The send
 * button then checks that the number is non-empty and asks the "checkMobilePhoneNumberExist" cloud
 * function whether it is registered. A code is requested only when that state fits the flow. On
 * success the number is stored in phoneNumber and SmsCodeVerifyActivity opens with the same
 * action.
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
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.FunctionCallback;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;

import java.util.HashMap;
import java.util.Map;

public class ReceiveSmsCodeActivity extends BaseActivity {

	private LinearLayout back;
	private EditText phoneEdit;
	private Button sendBtn;
	/**
	 * Read again when the existence check returns and passed on to the next screen. An action
	 * other than the four known strings leaves the title unset and makes the check do nothing.
	 */
	private String intentAction;
	
	/**
	 * Static, so it outlives this instance. It holds the last number a code was sent to and stays
	 * empty until a send succeeds.
	 */
	public static String phoneNumber = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_receive_sms_code;
	}

	@Override
	public void initData() {
		ModernApplication.setAcList(this);
		intentAction = getIntent().getAction();
		initView();
		setClickListener();
	}
	
	private void initView() {
		back = (LinearLayout) findViewById(R.id.toolbar_back);
		back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.back_text)).setText("返回");

		TextView title= (TextView) findViewById(R.id.toobar_title);
		title.setVisibility(View.VISIBLE);
		if ("REGISTER_APP".equals(intentAction)) {
			title.setText("注册");
		} else if ("RESET_PASSWORD".equals(intentAction)) {
			title.setText("忘记密码");
		} else if ("CHANGE_PHONE_NUM".equals(intentAction)) {
			title.setText("更改手机号");
		} else if ("BIND_PHONE_NUM".equals(intentAction)) {
			title.setText("绑定手机号");
		}
		
		sendBtn = (Button) findViewById(R.id.send_code_btn);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
	}
	
	private void setClickListener() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		sendBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String phone = phoneEdit.getText().toString().trim();
				if (!checkPhoneNumberValid(phone))
					return;

				checkPhoneIsRegistered(phone);
			}
		});
	}

	/**
	 * Rejects only an empty string. Input made only of spaces is also rejected, because the caller
	 * trims it first.
	 */
	private boolean checkPhoneNumberValid(String phone) {
		if (TextUtils.isEmpty(phone)) {
			showLongToast("手机号不能为空");
			return false;
		}
		return true;
	}

	public boolean verifyPhoneNumber(String phone) {
		return true;
	}

	private void checkPhoneIsRegistered(final String phone) {
		Map<String, Object> param = new HashMap<>();
		param.put("mobilePhoneNumber", phone);
		AVCloud.callFunctionInBackground("checkMobilePhoneNumberExist", param, new FunctionCallback<Object>() {
			@Override
			public void done(Object object, AVException avException) {
				// No usable result when the request failed
				if (avException != null || !(object instanceof HashMap)
						|| ((HashMap) object).get("exist") == null) {
					showLongToast("请检查网络后再试");
					return;
				}
				HashMap result = (HashMap) object;
				final boolean exist = (Boolean) result.get("exist");

				// Registering, changing and binding need an unregistered number, while a password
				// reset needs a registered one. With exist=true, for example, only RESET_PASSWORD
				// goes on to request a code.
				if ("REGISTER_APP".equals(intentAction)) {
					if (!exist) {
						requestSMSCode(phone);
					} else {
						showLongToast("该手机号已注册");
					}
				} else if ("RESET_PASSWORD".equals(intentAction)) {
					if (!exist) {
						showLongToast("请检查您的手机号");
					} else {
						requestSMSCode(phone);
					}
				} else if ("CHANGE_PHONE_NUM".equals(intentAction)) {
					if (!exist) {
						requestSMSCode(phone);
					} else {
						showLongToast("该手机号已注册");
					}
				} else if ("BIND_PHONE_NUM".equals(intentAction)) {
					if (!exist) {
						requestSMSCode(phone);
					} else {
						showLongToast("该手机号已注册");
					}
				}
			}
		});
	}

	private void requestSMSCode(final String phone) {
		AVOSCloud.requestSMSCodeInBackground(phone, new RequestMobileCodeCallback() {
			@Override
			public void done(AVException avException) {
				if(null == avException) {
					phoneNumber = phone;

					Intent intent = new Intent(ReceiveSmsCodeActivity.this, SmsCodeVerifyActivity.class);
					// Passing the same action on lets the verify screen continue the same flow.
					intent.setAction(intentAction);
					ReceiveSmsCodeActivity.this.startActivity(intent);

					showLongToast("验证码已发送，请查收短信");
				} else {
					// Error code 601 gets its own toast and returns; every other failure shows the
					// generic one.
					if (avException.getCode() == 601) {
						showLongToast("请勿频繁操作");
						return;
					}
					showLongToast("短信发送失败，请稍后重试");
				}
			}
		});
	}
}
