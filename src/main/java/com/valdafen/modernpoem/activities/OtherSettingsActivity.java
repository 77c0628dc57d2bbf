/*
 * Cancels the signed-in account after three confirmations. A button opens the first dialog, and
 * each positive answer dismisses it and opens the next. Only the third confirmation calls logoff,
 * which runs the AVCloud function "cancelAccount" in the background. On success the user is logged
 * out through AVUser and sent to LoginActivity, and this screen plus the first activity in
 * activityList are finished. On failure a toast is shown and the screen stays open.
 */
package com.valdafen.modernpoem.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FunctionCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;

import java.util.ArrayList;
import java.util.List;

public class OtherSettingsActivity extends BaseActivity {
    @BindView(R.id.toobar_title)
    TextView title;

    @BindView(R.id.toolbar_back)
    LinearLayout back;

    /**
     * Static and shared. Other code can put activities here; logout removes only the entry at
     * index 0 and finishes it.
     */
    public static List<Activity> activityList=new ArrayList<>();


    @Override
    public void initData() {
        title.setText("注销帐号");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The log-off button is looked up directly here rather than bound as a field.
        findViewById(R.id.log_off_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog
                        .Builder(OtherSettingsActivity.this)
                        .setMessage("帐号注销之后将无法登录当前帐号，确认注销吗？")
                        .setTitle("注销帐号")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing before opening the next dialog keeps only one
                                // confirmation on screen at a time.
                                dialog.dismiss();
                                showSecondDialog();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    private void showSecondDialog(){
        new AlertDialog
                .Builder(OtherSettingsActivity.this)
                .setMessage("再次确认注销帐号?")
                .setTitle("注销帐号")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showThirdDialog();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    private void showThirdDialog(){
        new AlertDialog
                .Builder(OtherSettingsActivity.this)
                .setMessage("最终确认注销帐号?")
                .setTitle("注销帐号")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs in the background, so its outcome arrives later in
                        // done.
                        logoff();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    private void logoff(){
        // Null means no parameters are sent. The callback's done receives an AVException when the
        // call fails.
        AVCloud.callFunctionInBackground("cancelAccount", null,
                new FunctionCallback<Object>() {
                    @Override
                    public void done(Object o, AVException e) {
                        // On an error the method returns after the toast, so logout never runs and
                        // the local session stays as it was.
                        if (e != null) {
                            Toast.makeText(OtherSettingsActivity.this,"注销失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(OtherSettingsActivity.this,"注销成功",Toast.LENGTH_SHORT).show();
                        logout();
                    }
                });

    }

    private void logout(){
        // Clears the local session before the login screen starts.
        AVUser.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        try{
            // Only one tracked activity is finished per call; with an empty list only this screen
            // closes. Any exception thrown while finishing is caught and dropped.
            if (activityList.size()>0)
                activityList.remove(0).finish();
            finish();
        }catch (Exception e){

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_settings;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
