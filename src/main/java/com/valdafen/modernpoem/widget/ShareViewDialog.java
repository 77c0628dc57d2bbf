/*
 * Builds a bottom-anchored sheet of seven share items and sends each tap down one of three paths:
 * copying text to the clipboard, saving the bitmap as a PNG on a background thread, or sharing an
 * image through Umeng's ShareAction. The caller builds it with an Activity and an image type, then
 * sets the bitmap, drawable and copy text before showing it, because the click handlers read those
 * fields only when tapped. Saving and sharing both request write-storage permission through
 * RxPermissions first. Colours come from the theme row chosen by the stored THEME_ID.
 */
package com.valdafen.modernpoem.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.models.MyModel;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.FileUtils;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.utils.SharedParametersService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取分享view的对话框
 */

public class ShareViewDialog extends Dialog{

    /**
     * Held as an Activity because RxPermissions and ShareAction are both built from it, and toasts
     * still use it after the dialog is dismissed.
     */
    private Activity context;
    /**
     * Resource id that is shared when type is not 0.
     */
    private int drawable;
    /**
     * Written to disk by doSave and used as the share thumbnail for either type; doSave returns
     * early when this is null.
     */
    private Bitmap bitmap;
    private String copyText;


    /**
     * The context must be an Activity or the cast throws ClassCastException; type 0 shares the
     * bitmap, and any other value shares the drawable resource.
     */
    public ShareViewDialog(@NonNull Context context, int type) {
        super(context, R.style.AlertChooser);
        this.context = (Activity) context;
        this.type = type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Full screen width, pinned to the bottom edge with no vertical offset, so the dialog sits
        // like a bottom sheet.
        lp.width = ScreenUtils.getScreenWidth(context); // 宽度
        lp.gravity = Gravity.BOTTOM; // 设置对话框位置
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true); // 点击窗口外关闭对话框
        initView();
    }

    private LinearLayout root,shareMain;
    private TextView cancel;
    private List<MyModel> modelList = new ArrayList<>();
    private View divider;
    private int type;//0 bitmap 1drawable
    /**
     * Label views of every item, collected so the theme text colour can be applied once all items
     * exist.
     */
    private List<TextView> textViews;
    private void initView() {
        this.setContentView(R.layout.share_dialog_layout);
        int themeid = SharedParametersService.getIntValue(context, "THEME_ID");

        root = (LinearLayout) findViewById(R.id.share_root);
        shareMain = (LinearLayout) findViewById(R.id.share_main);
        cancel = (TextView) findViewById(R.id.share_cancel);
        divider = findViewById(R.id.share_divider);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareViewDialog.this.dismiss();
            }
        });
        // Insertion order is on-screen order; the last two entries carry no SHARE_MEDIA and are
        // told apart by label in the click handler.
        modelList.add(new MyModel(context.getString(R.string.sharetosina),R.drawable.umeng_socialize_sina, SHARE_MEDIA.SINA));
        modelList.add(new MyModel(context.getString(R.string.sharetowechat),R.drawable.umeng_socialize_wechat, SHARE_MEDIA.WEIXIN));
        modelList.add(new MyModel(context.getString(R.string.sharetocircle),R.drawable.umeng_socialize_wxcircle, SHARE_MEDIA.WEIXIN_CIRCLE));
        modelList.add(new MyModel(context.getString(R.string.sharetoqq),R.drawable.umeng_socialize_qq, SHARE_MEDIA.QQ));
        modelList.add(new MyModel(context.getString(R.string.sharetozong),R.drawable.umeng_socialize_qzone, SHARE_MEDIA.QZONE));
        modelList.add(new MyModel(context.getString(R.string.savepic),R.mipmap.umeng_savep, null));
        modelList.add(new MyModel(context.getString(R.string.copytext),R.mipmap.umeng_copy, null));
        textViews = new ArrayList<>();
        for(final MyModel myModel:modelList){
            View view = View.inflate(context,R.layout.share_item,null);
            ImageView imageView = (ImageView) view.findViewById(R.id.share_iv);
            TextView textView = (TextView) view.findViewById(R.id.share_txt);
            textViews.add(textView);
            imageView.setImageResource(myModel.getRes());
            textView.setText(myModel.getName());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dispatch matches on label text, so only the items labelled with the copy and
                    // save strings avoid preShare, the one branch that needs a non-null
                    // SHARE_MEDIA.
                    if (myModel.getName().equals(context.getString(R.string.copytext))){
                        doCopy();
                    } else if (myModel.getName().equals(context.getString(R.string.savepic))){
                        savePic();
                    }else {
                        preShare(myModel.getShare_media());
                    }
                    // Dismissal happens at once, while permission prompts, saving and sharing
                    // carry on afterward through the Activity context.
                    ShareViewDialog.this.dismiss();
                }
            });
            // Each item gets 20dp above and below and 12dp on each side within the share row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dip2px(context,20);
            params.topMargin = ScreenUtils.dip2px(context,20);
            params.leftMargin = ScreenUtils.dip2px(context,12);
            params.rightMargin = ScreenUtils.dip2px(context,12);
            shareMain.addView(view,params);

        }
        // themeid indexes a row of Constant.colors; entry 0 becomes the background and entry 2 the
        // text colour for cancel and every label.
        int[] rgb =  Constant.colors[themeid];
        root.setBackgroundColor(rgb[0]);
        cancel.setTextColor(rgb[2]);
        for(TextView textView:textViews){
            textView.setTextColor(rgb[2]);
        }
    }

    private void doCopy() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled poem and holds whatever setCopyText last stored.
        ClipData clipData = ClipData.newPlainText("poem",copyText);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
    }

    private void preShare(final SHARE_MEDIA share_media) {
        RxPermissions rxPermissions = new RxPermissions(context);

        // Sharing goes ahead only once write-storage access is granted; a denial shows a long
        // toast and nothing is shared.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean pass) throws Exception {
                        if (pass) {
                            doShare(share_media);
                        } else {
                            Toast.makeText(context, "请开启手机存储权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void doShare(final SHARE_MEDIA platform){
        UMImage umImage = getUmengImage();
        // All four listener callbacks are empty, so the share outcome is not shown to the user.
        new ShareAction(context).setPlatform(platform).withMedia(umImage).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

    private UMImage getUmengImage() {
        UMImage umImage;
        // Type 0 wraps the bitmap; anything else wraps the drawable resource id.
        if (type == 0){
            umImage = new UMImage(context,bitmap);
        }else{
            umImage = new UMImage(context,drawable);
        }
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        // The thumbnail is built from bitmap whatever the type is.
        umImage.setThumb(new UMImage(context,bitmap));
        return umImage;
    }

    private void savePic() {
        RxPermissions rxPermissions = new RxPermissions(context);

        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean pass) throws Exception {
                        if (pass) {
                            doSave();
                        } else {
                            Toast.makeText(context, "请开启手机存储权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    private void doSave() {
        // With nothing to write, return before touching the file system or showing any toast.
        if (bitmap == null) return;
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                // The mkdirs result is not checked, so a directory that cannot be created shows up
                // as a failure when the output stream is opened.
                File path = new File(FileUtils.getFilePath());
                if (!path.exists()) {
                    path.mkdirs();
                }
                // The millisecond timestamp keeps names distinct; a save at time t writes
                // img_t.png into that directory.
                String picName = "img_" + System.currentTimeMillis() + ".png";
                File filePath = new File(path, picName);
                FileOutputStream out;
                try {
                    out = new FileOutputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // An empty string is the failure signal the consumer checks for; each path
                    // through subscribe emits exactly one value.
                    subscriber.onNext("");
                    return;
                }
                try {
                    // The quality value of 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    subscriber.onNext("");
                    return;
                }

                subscriber.onNext(filePath.getAbsolutePath());
            }
        });
        Consumer<String> observer = new Consumer<String>() {
            @Override
            public void accept(String pathname) throws FileNotFoundException {
                // TextUtils.isEmpty treats the empty failure value as a failed save.
                if(TextUtils.isEmpty(pathname)){
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // File writing runs on a new thread, and the result toast is posted back on the main
        // thread.
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
