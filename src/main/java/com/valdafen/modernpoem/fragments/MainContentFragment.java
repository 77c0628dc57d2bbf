/*
 * Main screen that shows one poem, with menu, love, refresh, share and search buttons.
 * onCreateView binds the views, creates the presenter, subscribes to the RxBus, applies the theme
 * and then asks the presenter for data. The poem and its love state reach this fragment only
 * through bus messages: MAIN_REFRESH carries a poem, which is drawn and then checked for love;
 * CHECK_LOVE carries the heart state; THEME_CHANGE reapplies colors and fonts. The bus handler and
 * the click handler share the poem and isLove fields. The subscription is removed in onDetach, and
 * the views are unbound in onDestroy.
 */
package com.valdafen.modernpoem.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avos.avoscloud.AVUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdafen.modernpoem.MainActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.activities.LoginActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.presenters.MainPresenter;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.MDLog;
import com.valdafen.modernpoem.utils.MyUtils;
import com.valdafen.modernpoem.utils.SharedParametersService;
import com.valdafen.modernpoem.widget.ShareViewDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainContentFragment extends Fragment implements View.OnClickListener {

    private View view;

    @BindView(R.id.main_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.poem_Title)
    TextView poemTitle;
    @BindView(R.id.poem_author)
    TextView poemAuthor;
    @BindView(R.id.poem_content)
    TextView poemContent;
    @BindView(R.id.main_menu)
    ImageView menu;
    @BindView(R.id.main_love)
    ImageView love;
    @BindView(R.id.main_refresh)
    ImageView refresh;
    @BindView(R.id.main_share)
    ImageView share;
    @BindView(R.id.main_search)
    ImageView search;
    @BindView(R.id.main_bg)
    RelativeLayout mainRoot;
    @BindView(R.id.poem_contentLine)
    LinearLayout poemLine;
    @BindView(R.id.main_scroll)
    ScrollView scrollingView;
    @BindView(R.id.shareView)
    LinearLayout shareView;
    private Unbinder unbinder;
    private MainPresenter mainPresenter;
    /**
     * The last poem received through MAIN_REFRESH; while it is null, love and share taps do
     * nothing.
     */
    private Poem poem;
    /**
     * The heart state from the last CHECK_LOVE message; it decides whether a love tap loves or
     * unloves the poem.
     */
    private boolean isLove = false;
    /**
     * Theme id read in changeTheme: 0 selects the dark icons, and any other value selects the
     * light variants.
     */
    private int theme = 0;
    /**
     * Font id: 0 keeps the default typeface, and any other value uses the application's typeface.
     */
    private int font = 0;
    private RxBus rxBus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before initRxBus and refreshData, because the bus handler calls
        // it.
        mainPresenter = new MainPresenter(getActivity());
        // The handler is subscribed before refreshData is first called below.
        initRxBus();
        initView();
        mainPresenter.refreshData();
        return view;
    }

    /**
     * Scales the whole content root by the same factor on both axes, about its pivot; 1 is normal
     * size.
     */
    public void scaleView(float f) {
        view.setScaleY(f);
        view.setScaleX(f);
    }

    private void initView() {
        menu.setOnClickListener(this);
        love.setOnClickListener(this);
        refresh.setOnClickListener(this);
        share.setOnClickListener(this);
        search.setOnClickListener(this);
        changeTheme();
    }

    /**
     * Messages are told apart by their type string; unknown types are ignored, and stream errors
     * are swallowed by the empty consumer.
     */
    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        Disposable disposable = rxBus.doSubscribe(RxMesssage.class,
                new Consumer<RxMesssage>() {
                    @Override
                    public void accept(@NonNull RxMesssage messsage) throws Exception {
                        String type =messsage.getType();
                        MDLog.i("msg--"+type);
                        switch (type) {
                            case "THEME_CHANGE":
                                MDLog.i("res--ccc");
                                changeTheme();
                                break;
                            case "MAIN_REFRESH":
                                // The poem field is replaced before the null check, so a null
                                // payload leaves poem null, which disables love and share until
                                // the next poem arrives.
                                poem = (Poem) messsage.getData();
                                if (poem==null)
                                    return;
                                MDLog.i("res--mmm");
                                refreshPoem();
                                // The love check runs after the poem is drawn; its answer comes
                                // back as a CHECK_LOVE message.
                                mainPresenter.checkLove(poem);
                                break;
                            case "CHECK_LOVE":
                                // The payload is unboxed, so it must be a non-null Boolean.
                                isLove = (boolean) messsage.getData();
                                setLoved(isLove);
                                break;
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
        // The subscription is stored under this fragment, so unSubscribe(this) in onDetach finds
        // and removes it.
        rxBus.addSubscription(this, disposable);
    }

    private void refreshPoem() {
        MDLog.i("res--fre");
        // When allEnd is false nothing is redrawn, although poem already holds the new value.
        if (!mainPresenter.allEnd())
            return;
        poemTitle.setText(poem.getTitle());
        poemAuthor.setText(poem.getAuthorName());
        poemContent.setText(poem.getContent());

        mainPresenter.alphaAnim(poemTitle);
        mainPresenter.alphaAnim(poemAuthor);
        mainPresenter.alphaAnim(poemContent);
        // Scrolls back to the top, so a long new poem starts from its first line.
        scrollingView.fullScroll(ScrollView.FOCUS_UP);
    }

    private void setLoved(boolean isLove) {
        // The loved icon is the same in every theme; only the unloved icon has a light variant for
        // non-zero themes.
        if (theme == 0) {
            love.setImageResource(isLove ? R.mipmap.main_loved : R.mipmap.main_love);
        } else {
            love.setImageResource(isLove ? R.mipmap.main_loved : R.mipmap.main_love_light);
        }
        mainPresenter.scaleAnim(love);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_menu:
                ((MainActivity) getActivity()).toogleDrawer(true);
                break;
            case R.id.main_love:
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (poem == null)
                    return;
                // The tap does not change isLove or the icon here; both change only when a
                // CHECK_LOVE message arrives.
                if (!isLove)
                    mainPresenter.lovePoem(poem);
                else
                    mainPresenter.unLovePoem(poem);
                break;
            case R.id.main_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.main_share:
                if (poem == null)
                    return;
                // The dialog gets a snapshot of shareView and the poem's copy text.
                ShareViewDialog dialog = new ShareViewDialog(getActivity(), 0);
                dialog.setBitmap(getShareView());
                dialog.setCopyText(MyUtils.getCopytext(poem.getTitle(),poem.getAuthorName(),poem.getContent()));
                dialog.show();
                break;
            case R.id.main_refresh:
                mainPresenter.rotationAnim(refresh);
                mainPresenter.refreshData();
                break;
        }
    }

    public void rotationMenu(float rotation) {
        // Rotation is in degrees about the icon's pivot.
        menu.setRotation(rotation);
    }

    private void changeTheme() {
        // A negative theme id returns at once, so neither the colors nor the font change.
        theme = SharedParametersService.getIntValue(getActivity(), "THEME_ID");
        if (theme<0)
            return;
        font = SharedParametersService.getIntValue(getActivity(), "FONT_ID");

        refresh.setImageResource(theme == 0 ? R.mipmap.main_refresh : R.mipmap.main_refresh_light);
        menu.setImageResource(theme == 0 ? R.mipmap.main_menu : R.mipmap.main_menu_light);
        share.setImageResource(theme == 0 ? R.mipmap.share : R.mipmap.share_light);
        search.setImageResource(theme == 0 ? R.mipmap.main_search : R.mipmap.main_search_light);
        // A null typeface restores the view's default font.
        poemTitle.setTypeface(font == 0 ? null : ModernApplication.getInstance().getTypeface());
        poemAuthor.setTypeface(font == 0 ? null : ModernApplication.getInstance().getTypeface());

        // theme indexes a row of Constant.colors: column 0 is the background of the root and the
        // share view, column 1 the title, column 2 the author, and column 3 the content.
        mainRoot.setBackgroundColor(Constant.colors[theme][0]);
        shareView.setBackgroundColor(Constant.colors[theme][0]);
        poemTitle.setTextColor(Constant.colors[theme][1]);
        poemAuthor.setTextColor(Constant.colors[theme][2]);
        poemContent.setTextColor(Constant.colors[theme][3]);
        poemContent.setTypeface(font == 0 ? null : ModernApplication.getInstance().getTypeface());
    }

    /**
     * Draws shareView at its current size into an ARGB_8888 bitmap. If the view has not been laid
     * out, its zero width or height makes createBitmap throw; that exception is caught and null is
     * returned.
     */
    private Bitmap getShareView() {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            shareView.draw(canvas);
        } catch (Exception e) {
            MDLog.e("asasasasa" + e.getMessage());
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        MDLog.i("res--");
        // Reapplies the heart icon, so it matches the current theme variant after returning to
        // this screen.
        setLoved(isLove);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the bus subscription registered under this fragment in initRxBus.
        rxBus.unSubscribe(this);
    }
}
