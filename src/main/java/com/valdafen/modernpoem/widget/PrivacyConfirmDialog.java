/*
 * Shows the consent text with two tappable bracketed phrases that open the in-app web page
 * activity, plus decline and agree buttons. The constructor inflates the layout, wires the buttons
 * and builds the spans at once. onCreate later centers the window and sizes its width from the
 * shorter screen edge. The listener is read at click time, so setPrivacyListener may be called any
 * time before the user taps.
 */
package com.valdafen.modernpoem.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.activities.BaiKeAct;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.MyUtils;
import com.valdafen.modernpoem.utils.ScreenUtils;

/**
 * Consent dialog for the privacy policy and terms. Declining closes the activity and ends the
 * process, while agreeing closes the dialog and tells the listener.
 */
public class PrivacyConfirmDialog extends Dialog {

    /**
     * Judged by their handlers, scan is the decline button and sure the agree button.
     */
    private TextView scan,sure;
    private PrivacyListener privacyListener;

    /**
     * Span positions come from searching this string, so it must contain each phrase passed to
     * setLink exactly; a missing phrase gives index -1, and setSpan rejects that range.
     */
    private final String textOne = "您需要同意《隐私政策》和《服务协议》后我们才能继续为您提供服务。如您不同意向POEM提供必要授权，很遗憾，您将无法继续使用。";

    private TextView cText1;

    /**
     * Used for screen measurement, resource lookups and starting the link activity.
     */
    private Context context;
    public PrivacyConfirmDialog(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        // Using the shorter edge keeps the width the same in landscape; with a 1080 px short edge
        // and dip2px returning 60, the width becomes 1080 - 120 = 960.
        int w = Math.min(ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
        layoutParams.width = w - ScreenUtils.dip2px(context,20)*2;
        dialogWindow.setAttributes(layoutParams);
    }

    private void initView(){
        setContentView(R.layout.privacy_confirm_dialog);

        scan=findViewById(R.id.p_scan);
        sure=findViewById(R.id.p_sure);

        // Order is dismiss, notify, finish the activity found from the context, then kill the
        // process, so anything clickScan does must finish synchronously.
        scan.setOnClickListener(v->{
            dismiss();
            if(privacyListener!=null){
                privacyListener.clickScan();
            }
            MyUtils.scanForActivity(getContext()).finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        });

        // Agreeing only closes and notifies; the caller decides what follows.
        sure.setOnClickListener(v->{
            dismiss();
            if(privacyListener!=null){
                privacyListener.clickSure();
            }
        });

        cText1=findViewById(R.id.textOne);
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(textOne);
        setLink(spannableStringBuilder,"《隐私政策》", Constant.privacyUrl,"隐私政策",true);
        setLink(spannableStringBuilder,"《服务协议》", Constant.termsUrl,"服务协议",true);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        cText1.setMovementMethod(LinkMovementMethod.getInstance());
        cText1.setText(spannableStringBuilder);
    }
    /**
     * isFirst picks the first or last occurrence in textOne, and both calls pass true; for
     * "《隐私政策》", which is 6 chars, the span runs from begin to begin + 6, and the exclusive flags
     * keep text inserted at either edge out of it.
     */
    private void setLink(SpannableStringBuilder spannableStringBuilder,String linkText , String url, String title, boolean isFirst){
        int begin = isFirst?textOne.indexOf(linkText):textOne.lastIndexOf(linkText);
        int end = begin+linkText.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The url and title extras are what the web page activity reads to load and label
                // the page.
                Intent intent = new Intent(context, BaiKeAct.class);
                intent.putExtra("url",url);
                intent.putExtra("title",title);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link style first, then the color is replaced with
                // nav_blue and the underline turned off.
                ds.setColor(context.getResources().getColor(R.color.nav_blue));
                ds.setUnderlineText(false);//去除下划线
            }
        },begin,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setPrivacyListener(PrivacyListener privacyListener) {
        this.privacyListener = privacyListener;
    }

    public interface PrivacyListener{
        void clickScan();
        void clickSure();
    }
}
