/*
 * Shows the logged-in user's nickname, masked phone number and login type, with rows to rename,
 * change or bind the phone, open other settings and log out. initData fills the views from
 * AVUser.getCurrentUser() and sets action. The phone row passes action to ReceiveSmsCodeActivity
 * to start either the change or the bind flow. Renaming saves the nickname field on the user, and
 * logging out ends the session, broadcasts the change and opens LoginActivity.
 */
package com.valdafen.modernpoem.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toobar_title)
    TextView title;
    @BindView(R.id.toolbar_back)
    LinearLayout back;
    @BindView(R.id.usertxt)
    TextView usertxt;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.telnum)
    TextView telnum;
    @BindView(R.id.logout_line)
    RelativeLayout logout;
    @BindView(R.id.tel_line)
    RelativeLayout telLine;
    @BindView(R.id.name_line)
    RelativeLayout nameLine;
    @BindView(R.id.close_line)
    RelativeLayout closeLine;
    /**
     * CHANGE_PHONE_NUM when the user has a phone number, BIND_PHONE_NUM otherwise. It stays null
     * if no user is logged in.
     */
    private String action;
    private AVUser avUser;

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("个人信息");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        nameLine.setOnClickListener(this);
        logout.setOnClickListener(this);
        telLine.setOnClickListener(this);
        closeLine.setOnClickListener(this);
        avUser = AVUser.getCurrentUser();
        // With no logged-in user the listeners stay attached, but the labels keep their layout
        // text and avUser stays null.
        if (avUser == null) {
            return;
        }

        username.setText(avUser.getString("nickname"));
        String phoneNumber = AVUser.getCurrentUser().getMobilePhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Keeps characters 0 to 2 and 7 to 10 and masks the four between, so an 11-digit
            // number shows its first three and last four digits. substring(7, 11) needs at least
            // 11 characters.
            telnum.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
            action = "CHANGE_PHONE_NUM";
        } else {
            telLine.setVisibility(View.GONE);
            action = "BIND_PHONE_NUM";
        }
        try {
            // Each flag is unboxed from get(), so a missing field gives null, the cast throws and
            // control lands in the catch. The checks run in order: a later true flag overwrites
            // the label, so Wechat wins when several are set, and any true flag hides the phone
            // row.
            if ((boolean) AVUser.getCurrentUser().get("bindQQ")) {
                usertxt.setText("QQ登录");
                telLine.setVisibility(View.GONE);
            }
            if ((boolean) AVUser.getCurrentUser().get("bindWeibo")) {
                usertxt.setText("微博登录");
                telLine.setVisibility(View.GONE);
            }
            if ((boolean) AVUser.getCurrentUser().get("bindWechat")) {
                usertxt.setText("微信登录");
                telLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Flags checked before the failing one have already taken effect, so the phone row may
            // already be hidden when this default label is set.
            usertxt.setText("用户名");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_line:
                // activityList is a static list on OtherSettingsActivity. This screen is added to
                // it only when the list exists, and before the settings screen starts.
                if (null != OtherSettingsActivity.activityList) {
                    OtherSettingsActivity.activityList.add(this);
                }
                startActivity(new Intent(this, OtherSettingsActivity.class));
                break;
            case R.id.logout_line:
                userLogout();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.name_line:
                changeUsername();
                break;
            case R.id.tel_line:
                Intent intent = new Intent(this, ReceiveSmsCodeActivity.class);
                intent.setAction(action);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    private void changeUsername() {
        View view = View.inflate(this, R.layout.user_edit, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_poe);
        // The current nickname appears as a hint, not as text, so an untouched field is empty and
        // is rejected below.
        editText.setHint(avUser.getString("nickname"));
        new AlertDialog.Builder(this)
                .setTitle("修改用户名")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            // The trimmed name is put on the local user before saving. The label
                            // is refreshed from it only when the save succeeds, and a failed save
                            // shows no message.
                            avUser.put("nickname", editText.getText().toString().trim());
                            avUser.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(AVException e) {
                                    if (e == null) {
                                        username.setText(avUser.getString("nickname"));
                                        showshortToast("修改成功");
                                    }
                                }
                            });
                            dialogInterface.dismiss();
                        } else {
                            showshortToast("请输入用户名");
                        }


                    }
                })
                .show();
    }

    private void userLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);// 构建对话框

        builder.setMessage("确定退出登录吗").setTitle("提示");// 设置内容，标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();// 如果点击确定按钮，窗口消失
                AVUser.logOut();
                // The broadcast is sent after logOut, so the current user is already cleared when
                // it goes out.
                sendBroadcast(new Intent("com.main.receiver").putExtra("code",2));
                //退出登录之后跳到登录页面
                startActivity(new Intent(UserInfoActivity.this, LoginActivity.class));
                // Finishing removes this screen, so going back from the login screen does not
                // return to the profile of the signed-out user.
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();// 如果点击取消按钮，窗口消失
            }
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
