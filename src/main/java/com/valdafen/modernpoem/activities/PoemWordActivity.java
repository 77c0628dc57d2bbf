/*
 * Shows one poem full screen with back, next, edit, love and share buttons, coloured from stored
 * theme and font settings. initData reads the "poem" and "from" extras and picks which of edit and
 * love is visible based on the caller. It then subscribes to RxBus, where POEM_LOVE messages
 * update isLoved and POEM_EDIT messages replace curpoem. refreshPoem hands the poem text to
 * PoemWordPresenter and reapplies the theme, and onResume calls it every time the screen returns.
 * Leaving from a MyCollectActivity caller after un-loving sends back a RESULT_OK result.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.avos.avoscloud.AVUser;
import com.umeng.socialize.UMShareAPI;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.presenters.PoemWordPresenter;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.MDLog;
import com.valdafen.modernpoem.utils.MyUtils;
import com.valdafen.modernpoem.utils.SharedParametersService;
import com.valdafen.modernpoem.widget.ShareViewDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *
 * 诗词赏析
 */
public class PoemWordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These view fields are filled by PoemWordActivity_ViewBinding and reset to null by its
     * unbind.
     */
    @BindView(R.id.poem_contentLine)
    LinearLayout poemLine;
    @BindView(R.id.po_back)
    ImageView back;
    @BindView(R.id.po_go)
    ImageView go;
    @BindView(R.id.po_edit)
    ImageView edit;
    @BindView(R.id.po_love)
    ImageView love;
    @BindView(R.id.po_share)
    ImageView share;
    @BindView(R.id.shareView)
    LinearLayout shareView;
    @BindView(R.id.poem_Title)
    TextView poemTitle;
    @BindView(R.id.poem_author)
    TextView poemAuthor;
    @BindView(R.id.pw_bg)
    RelativeLayout mainRoot;

    private Poem curpoem;
    private PoemWordPresenter poemWordPresenter;
    private RxBus rxBus;
    private UMShareAPI mShareAPI ;
    /**
     * This starts as true, so until a POEM_LOVE message arrives a love tap takes the unLovePoem
     * branch.
     */
    private boolean isLoved=true;
    /**
     * The class name of the calling activity, as passed in the "from" extra. It may be null.
     */
    private String from;
    /**
     * theme indexes Constant.colors, and theme 0 selects the dark icon set. A font value of 0
     * selects the default typeface. Both are reloaded in changeTheme.
     */
    private int theme=0;
    private int font=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poem_word;
    }

    @Override
    protected boolean getStatusbarColor() {
        return false;
    }

    @Override
    public void initData() {
        from = getIntent().getStringExtra("from");
        curpoem = getIntent().getParcelableExtra("poem");
        // Without a poem, the presenter, RxBus subscription and click listeners are never set up.
        // onResume and onDestroy both guard against this.
        if(curpoem==null)return;
        poemWordPresenter = new PoemWordPresenter(this);
        initRxBus();
        mShareAPI = UMShareAPI.get(this);
        // Only a MyProduceActivity caller shows edit and hides love. The four other listed callers
        // show love and hide edit. Any other value, including null, leaves the layout's own
        // visibility, and calling equals on the class name keeps a null caller safe.
        if(MyCollectActivity.class.getName().equals(from)){
            edit.setVisibility(View.GONE);
            love.setVisibility(View.VISIBLE);
        }else if(MyProduceActivity.class.getName().equals(from)){
            edit.setVisibility(View.VISIBLE);
            love.setVisibility(View.GONE);
        }else if(PoetrySubActivity.class.getName().equals(from)){
            edit.setVisibility(View.GONE);
            love.setVisibility(View.VISIBLE);
        }else if(SearchActivity.class.getName().equals(from)){
            edit.setVisibility(View.GONE);
            love.setVisibility(View.VISIBLE);
        }else if(PoemAuthorActivity.class.getName().equals(from)){
            edit.setVisibility(View.GONE);
            love.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(this);
        love.setOnClickListener(this);
        edit.setOnClickListener(this);
        go.setOnClickListener(this);
        share.setOnClickListener(this);
        poemWordPresenter.checkLove(curpoem);
    }

    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        // A POEM_LOVE payload is cast to boolean and a POEM_EDIT payload to Poem. Other message
        // types are ignored, and errors reaching the second consumer are dropped.
        Disposable disposable = rxBus.doSubscribe(RxMesssage.class, new Consumer<RxMesssage>() {
            @Override
            public void accept(@NonNull RxMesssage rxMesssage) throws Exception {
                String type = rxMesssage.getType();
                MDLog.i("msg--"+type);
                switch (type){
                    case "POEM_LOVE":
                        isLoved=(boolean)rxMesssage.getData();
                        setLoved(isLoved);
                        break;
                    case "POEM_EDIT":
                        curpoem=(Poem)rxMesssage.getData();
                        refreshPoem();
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });
        // The subscription is stored under this activity as key, so unSubscribe(this) in onDestroy
        // can remove it.
        rxBus.addSubscription(this,disposable);
    }

    /**
     * 设置喜欢
     */
    private void setLoved(boolean b){
        // The loved icon is the same in every theme. Only the unloved icon has a light version for
        // themes other than 0.
        if(theme==0) {
            love.setImageResource(b ? R.mipmap.main_loved : R.mipmap.main_love);
        }else{
            love.setImageResource(b ? R.mipmap.main_loved : R.mipmap.main_love_light);
        }
        poemWordPresenter.scaleAnim(love);

    }

    /**
     * 刷新句子
     */
    private void refreshPoem(){
        // When the presenter's allEnd() is false, nothing changes: not the text, the title, or the
        // theme.
        if(!poemWordPresenter.allEnd())return;
        poemWordPresenter.initNorTv(curpoem.getContent(),poemLine);
        poemTitle.setText(curpoem.getTitle());
        poemAuthor.setText(curpoem.getAuthorName());
        // changeTheme runs after initNorTv because it styles the first child that call puts in
        // poemLine.
        changeTheme();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.po_back:
                // The caller gets a result only when it is MyCollectActivity and the poem is no
                // longer loved. The type "love" marks it.
                if(!isLoved && MyCollectActivity.class.getName().equals(from)){
                    Intent intent = new Intent();
                    intent.putExtra("type","love");
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.po_edit:
                startActivity(new Intent(this,CreatePoemActivity.class).putExtra("poem",curpoem));
                break;
            case R.id.po_love:
                // Without a logged-in AVUser, a love tap opens LoginActivity instead of changing
                // anything.
                if(AVUser.getCurrentUser()==null){
                    startActivity(new Intent(this,LoginActivity.class));
                }else{
                    if(!isLoved) {
                        poemWordPresenter.lovePoem(curpoem);
                    }else {
                        poemWordPresenter.unLovePoem(curpoem);
                    }
                }
                break;
            case R.id.po_go:
                // The next button runs the same refreshPoem path used on resume, with the current
                // curpoem.
                refreshPoem();
                break;
            case R.id.po_share:
                if (curpoem == null) return;
                ShareViewDialog dialog = new ShareViewDialog(this,0);
                // getShareView can return null when capturing shareView fails, and that null is
                // passed to the dialog as is.
                dialog.setBitmap(getShareView());
                dialog.setCopyText(MyUtils.getCopytext(curpoem.getTitle(),curpoem.getAuthorName(),curpoem.getContent()));
                dialog.show();
                break;
        }
    }

    /**
     * 改变主题
     */
    private void changeTheme(){
        // Settings are read again on every call, so a theme or font change takes effect on the
        // next resume.
        theme = SharedParametersService.getIntValue(this,"THEME_ID");
        font= SharedParametersService.getIntValue(this,"FONT_ID");
        back.setImageResource(theme==0?R.mipmap.nav_back:R.mipmap.nav_back_light);
        go.setImageResource(theme==0?R.mipmap.nav_go:R.mipmap.nav_go_light);
        edit.setImageResource(theme==0?R.mipmap.nav_edit:R.mipmap.nav_edit_light);
        share.setImageResource(theme==0?R.mipmap.share:R.mipmap.share_light);
        poemTitle.setTypeface(font==0?null:ModernApplication.getInstance().getTypeface());
        poemAuthor.setTypeface(font==0?null:ModernApplication.getInstance().getTypeface());
        // Each row of Constant.colors holds the background colour at index 0, the title colour at
        // 1, the author colour at 2, and the content colour at 3. theme must be a valid row index.
        int[] res = Constant.colors[theme];
        mainRoot.setBackgroundColor(res[0]);
        shareView.setBackgroundColor(res[0]);
        poemTitle.setTextColor(res[1]);
        poemAuthor.setTextColor(res[2]);
        // This assumes poemLine's first child is a TextView. A missing child makes curtv null, and
        // the next line then throws.
        TextView curtv= (TextView) poemLine.getChildAt(0);
        curtv.setTextColor(res[3]);
        curtv.setTypeface(font==0?null:ModernApplication.getInstance().getTypeface());
    }

    /**
     * 获取分享的View
     */
    private Bitmap getShareView(){
        Bitmap bitmap = null;
        try {
            // Bitmap.createBitmap throws when the width or height is 0, as before layout. The
            // catch then leaves bitmap null.
            bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            shareView.draw(canvas);
        } catch (Exception e) {
            MDLog.e("asasasasa"+e.getMessage());
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(curpoem != null) {
            // Refreshing on every resume picks up both a POEM_EDIT change and any new theme after
            // returning from another screen.
            refreshPoem();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rxBus is null only when initData returned early for a missing poem.
        if(rxBus != null) {
            rxBus.unSubscribe(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key applies the same result rule as the back button, so both exits report
            // the un-love to MyCollectActivity.
            if(!isLoved && MyCollectActivity.class.getName().equals(from)){
                Intent intent = new Intent();
                intent.putExtra("type","love");
                setResult(RESULT_OK,intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mShareAPI!=null){
            // Results are passed on to UMShareAPI so that share flows started from this screen can
            // finish.
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }
}
