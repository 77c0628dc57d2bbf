/*
 * Drawer menu that shows the signed-in user's avatar, nickname and two poem counts, colors itself
 * from the saved theme, and opens other screens on tap. onCreateView binds the views and wires
 * every clickable entry to onClick. onResume refetches the current user and then draws the user
 * info. Tapping the avatar while signed in asks for storage permission and opens an image picker;
 * its result reaches onActivityResult, which hands the first path to upload. Upload saves the
 * file, links it to the user and redraws the avatar. Views bound by ButterKnife become null after
 * onDestroy unbinds them, so late callbacks check them first.
 */
package com.valdafen.modernpoem.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.RefreshCallback;
import com.avos.avoscloud.SaveCallback;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.activities.AboutUsActivity;
import com.valdafen.modernpoem.activities.LoginActivity;
import com.valdafen.modernpoem.activities.MyCollectActivity;
import com.valdafen.modernpoem.activities.MyFontActivity;
import com.valdafen.modernpoem.activities.MyProduceActivity;
import com.valdafen.modernpoem.activities.MyThemeActivity;
import com.valdafen.modernpoem.activities.PoetListActivity;
import com.valdafen.modernpoem.activities.PoetryListActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.activities.UserInfoActivity;
import com.valdafen.modernpoem.glideutil.GlideUtil;
import com.valdafen.modernpoem.imgengine.impl.GifSizeFilter;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.MDLog;
import com.valdafen.modernpoem.utils.RxPermissionWrapper;
import com.valdafen.modernpoem.utils.SharedParametersService;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.util.List;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class DrawerMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;
    /**
     * Returned by ButterKnife.bind; onDestroy calls unbind, which sets every bound view field back
     * to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.menu_uiv)
    ImageView menuIv;
    @BindView(R.id.menu_user)
    TextView userName;
    @BindView(R.id.menu_collect)
    RelativeLayout collecLine;
    @BindView(R.id.menu_produce)
    RelativeLayout produceLine;
    @BindView(R.id.menu_poetry)
    RelativeLayout poetryLine;
    @BindView(R.id.menu_poet)
    RelativeLayout poetLine;
    @BindView(R.id.menu_theme)
    RelativeLayout themeLine;
    @BindView(R.id.menu_font)
    RelativeLayout fontLine;
    @BindView(R.id.menu_about)
    RelativeLayout aboutUs;
    @BindView(R.id.menu_bg)
    RelativeLayout menuBg;
    @BindView(R.id.colle_count)
    TextView collCount;
    @BindView(R.id.produce_count)
    TextView produceCount;
    @BindView(R.id.theme_bg)
    TextView themeBg;
    @BindView(R.id.menu_search)
    RelativeLayout search;
    /**
     * Paths returned by the last picker result; only the first entry is uploaded.
     */
    List<String> mSelected;
    /**
     * Request code passed to forResult and matched again in onActivityResult; the two must stay
     * equal, or the picked image is ignored.
     */
    private int REQUEST_CODE_CHOOSE = 106;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_drawer_menu, container, false);
        // Binding must come before initView, because initView sets listeners on the bound fields,
        // which are null until now.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // All entries share this fragment as their listener; onClick tells them apart by view id.
        userName.setOnClickListener(this);
        menuIv.setOnClickListener(this);
        collecLine.setOnClickListener(this);
        produceLine.setOnClickListener(this);
        poetryLine.setOnClickListener(this);
        poetLine.setOnClickListener(this);
        themeLine.setOnClickListener(this);
        fontLine.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    /**
     * Fills in the avatar, the counts and the name from the current user, or shows placeholders
     * when no one is signed in, then applies the theme colors.
     */
    private void initUserInfo() {
        if (AVUser.getCurrentUser() != null) {
            // Any exception while reading the avatar URL or loading it is ignored, so the image
            // view keeps whatever it showed before.
            try {
                GlideUtil.displayNet(getActivity(), menuIv, AVUser.getCurrentUser().getAVFile("avatar").getUrl());
            } catch (Exception e) {

            }
            // Appending "" turns the int into a String; passing a bare int to setText would be
            // read as a string resource id.
            collCount.setText(AVUser.getCurrentUser().getInt("likedPoemsCount") + "");
            produceCount.setText(AVUser.getCurrentUser().getInt("originalPoemsCount") + "");
        } else {
            // When signed out the counts are blanked and the default image is shown, so a previous
            // user's values don't remain after logout.
            collCount.setText("");
            produceCount.setText("");
            menuIv.setImageResource(R.mipmap.user_bg);
        }

        // Shows a fixed placeholder when signed out, otherwise the user's "nickname" field.
        userName.setText(AVUser.getCurrentUser() == null ? "未登录" : AVUser.getCurrentUser().getString("nickname"));

        // A negative theme id stops here, after the user info is drawn but before any colors
        // change.
        int themeId = SharedParametersService.getIntValue(getActivity(), "THEME_ID");
        if (themeId < 0) return;
        // themeId is used as a row index into Constant.colors: column 0 colors the theme strip,
        // and column 1 colors the name text.
        themeBg.setBackgroundColor(Constant.colors[themeId][0]);
        userName.setTextColor(Constant.colors[themeId][1]);
        // With BR_TL the first color sits at the bottom-right corner, so the background fades from
        // the column-1 color at bottom-right to the column-0 color at top-left.
        int[] gradientColors = {Constant.colors[themeId][1], Constant.colors[themeId][0]};
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.BR_TL, gradientColors);
        menuBg.setBackground(bg);
    }

    @Override
    public void onClick(View v) {
        // The avatar, name, collect and produce entries need a signed-in user: a signed-out tap
        // opens LoginActivity and returns without opening the target. The other entries open their
        // screens directly.
        switch (v.getId()) {
            case R.id.menu_uiv:
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // A signed-in avatar tap starts the avatar change: permission, picker, then
                // upload.
                choosePic();
                break;
            case R.id.menu_user:
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.menu_collect:
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.menu_produce:
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyProduceActivity.class));
                break;
            case R.id.menu_poetry:
                startActivity(new Intent(getActivity(), PoetryListActivity.class));
                break;
            case R.id.menu_poet:
                startActivity(new Intent(getActivity(), PoetListActivity.class));
                break;
            case R.id.menu_theme:
                startActivity(new Intent(getActivity(), MyThemeActivity.class));
                break;
            case R.id.menu_font:
                startActivity(new Intent(getActivity(), MyFontActivity.class));
                break;
            case R.id.menu_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.menu_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }

    }

    /**
     * Asks for external storage write permission, with its explanation shown while Android asks,
     * then opens a picker for one image with camera capture. If permission is denied, only a toast
     * is shown.
     */
    private void choosePic() {
        // Only onNext acts on the result; onSubscribe, onError and onComplete are empty, so an
        // error during the request shows nothing.
        RxPermissionWrapper rxPermissions = new RxPermissionWrapper(getActivity());
        rxPermissions.setObserver(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Starting the picker from this fragment sends its result to this
                            // fragment's onActivityResult, tagged with REQUEST_CODE_CHOOSE.
                            Matisse.from(DrawerMenuFragment.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true)//显示选择的数字序号
                                    .capture(true)//预览是否提供拍照
                                    .captureStrategy(new CaptureStrategy(true, "com.modernpoem.fileprovider"))//拍照的文件提供者
                                    .maxSelectable(1)//最多显示选择数目
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//添加筛选标准
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//单元格大小
                                    .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)//呈现方向
                                    .thumbnailScale(0.85f)//缩略图展示比例
                                    .imageEngine(new GlideEngine())
                                    .theme(R.style.Matisse_Dracula)
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            Toast.makeText(getActivity(), "需要相应的权限", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The request is made only after the observer is set, so the grant or denial arrives in
        // onNext above.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Chains two background saves: first the file, then the user record whose "avatar" field
     * points to it. The avatar image is redrawn only after both succeed. A failed file save shows
     * a toast if the fragment still has an activity. A failed user save shows nothing.
     */
    private void upload(String filePath) {
        try {
            // The file is always stored under the name "avatar.jpg", whatever the picked file is
            // called. A missing local path throws FileNotFoundException, which is only printed.
            AVFile avatar = AVFile.withAbsoluteLocalPath("avatar.jpg", filePath);
            avatar.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        // The user record is changed only after the file has saved, so it never
                        // points at a file that failed to upload.
                        AVUser.getCurrentUser().put("avatar", avatar);
                        AVUser.getCurrentUser().saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                // menuIv is null once onDestroy has unbound the views.
                                if (e == null && menuIv != null) {
                                    GlideUtil.displayNet(getActivity(), menuIv, AVUser.getCurrentUser().getAVFile("avatar").getUrl());
                                }
                            }
                        });

                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves everything unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainPathResult(data);
            MDLog.i("re---" + mSelected);
            // The picker allows at most one image, so only index 0 is used. An empty or null list
            // uploads nothing.
            if (mSelected != null && mSelected.size() > 0) {
                upload(mSelected.get(0));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AVUser.getCurrentUser() == null) {
            // No user means nothing to refetch, so placeholders are drawn straight away.
            initUserInfo();
        } else {
            // Refetches the user before redrawing so counts changed on other screens appear.
            // initUserInfo runs even when the refresh fails, and then shows the locally held
            // values; not after onDestroy has unbound the views.
            AVUser.getCurrentUser().refreshInBackground(new RefreshCallback<AVObject>() {
                @Override
                public void done(AVObject avObject, AVException e) {
                    if (userName == null) return;
                    initUserInfo();
                }
            });
        }
    }

    /**
     * After unbind the bound fields are null, which is what the null checks in upload and onResume
     * rely on. A second unbind of the same binding throws IllegalStateException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
