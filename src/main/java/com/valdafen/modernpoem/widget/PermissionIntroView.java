/*
 * Builds a full-screen black dialog that stacks one explanatory row per requested permission, each
 * with an icon, a title and a description. The constructor stores the permissions and builds the
 * whole view tree at once through initView, addTipByPermission and getViewByPer, so the content
 * exists before show is called. onCreate only stretches the window. Storage writing, camera and
 * audio recording are matched against Manifest constants; any other string yields a row with icon
 * id 0 and empty texts.
 */
package com.valdafen.modernpoem.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.modernpoem.R;

public class PermissionIntroView extends Dialog {
    /**
     * Array as passed by the caller; an empty array leaves only the black background.
     */
    private String[] permissions;
    private LinearLayout mContentView;
    public PermissionIntroView(Context context,String... permissions) {
        super(context, R.style.PermissionStyle);
        this.permissions=permissions;
        // Runs before onCreate, so the content view is already set when the dialog is first shown.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show; MATCH_PARENT in both dimensions makes the window cover
        // the screen.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
    }


    private void initView(){
        mContentView=new LinearLayout(getContext());
        mContentView.setBackgroundColor(Color.BLACK);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        addTipByPermission(permissions);

        setContentView(mContentView);
    }

    private void addTipByPermission(String... permissions) {
        // Rows follow the array order, and a duplicated permission produces a duplicated row.
        for (String p:permissions) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            View mView = getViewByPer(p);
            mContentView.addView(mView,layoutParams);
        }
    }

    private View getViewByPer(String permission){
        // Inflated with a null parent, so the root's XML layout params are dropped and the params
        // from addTipByPermission apply instead.
        LinearLayout tipView= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.permission_intro_item, null);
        // Overrides any orientation in the inflated layout, stacking its children vertically.
        tipView.setOrientation(LinearLayout.VERTICAL);
        ImageView mIcon = tipView.findViewById(R.id.icon);
        TextView mTitle = tipView.findViewById(R.id.title);
        TextView mDesc = tipView.findViewById(R.id.desc);

        mIcon.setImageResource(getIconByPer(permission));
        mTitle.setText(getTitleByPer(permission));
        mDesc.setText(getDescByPer(permission));

        return tipView;
    }

    /**
     * Returns 0 for an unmatched permission, so that row gets no image resource.
     */
    private int getIconByPer(String permission){
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
            return R.mipmap.icon_file;
        }else if (Manifest.permission.CAMERA.equals(permission)){
            return R.mipmap.icon_camera;
        }else if (Manifest.permission.RECORD_AUDIO.equals(permission)){
            return R.mipmap.icon_audio;
        }
        return 0;
    }

    /**
     * Prefixes the app name string resource to a fixed phrase per permission; unmatched
     * permissions get an empty title.
     */
    private String getTitleByPer(String permission){
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
            return getContext().getResources().getString(R.string.app_name)+"申请获取存储权限";
        }else if (Manifest.permission.CAMERA.equals(permission)){
            return getContext().getResources().getString(R.string.app_name)+"申请获取相机权限";
        }else if (Manifest.permission.RECORD_AUDIO.equals(permission)){
            return getContext().getResources().getString(R.string.app_name)+"申请获取麦克风权限";
        }
        return "";
    }

    /**
     * Fixed text describing what granting each permission enables; unmatched permissions get an
     * empty string.
     */
    private String getDescByPer(String permission){
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
            return "在下方弹窗中选择允许后，你可以查看和选择相册里的图片，用于创作发布、头像上传及修改、意见反馈、扫一扫，分享及下载图片、下载字体、下载音频、下载电子书，选择设备里的文件私信给朋友。你还可以在其他场景访问设备里的照片和文件，以及保存内容到设备。";
        }else if (Manifest.permission.CAMERA.equals(permission)){
            return "在下方弹窗中选择允许后，你可以拍摄照片，用于创作发布、头像上传及修改、意见反馈、扫一扫等功能。你还可以在其他场景中访问摄像头进行拍摄照片。";
        }else if (Manifest.permission.RECORD_AUDIO.equals(permission)){
            return "在下方弹窗中选择允许后，你可以录音，用于录制音频创作。你还可以在其他场景中访问麦克风进行录音。";
        }
        return "";
    }
}
