/*
 * Lets the user pick one of two fonts, 0 or 1, shown as two rows with a check mark. initData reads
 * the saved choice from SharedParametersService under "FONT_ID" and marks its row. onClick saves a
 * new choice under the same key and posts a "THEME_CHANGE" message on RxBus for any subscribers.
 */
package com.valdafen.modernpoem.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.ModernApplication;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.SharedParametersService;

public class MyFontActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toobar_title)
    TextView title;

    @BindView(R.id.toolbar_back)
    LinearLayout back;

    @BindView(R.id.fontLine0)
    LinearLayout Line0;

    @BindView(R.id.fontLine1)
    LinearLayout Line1;

    @BindView(R.id.font0)
    TextView font0;

    @BindView(R.id.font1)
    TextView font1;

    @BindView(R.id.fontcheck0)
    TextView check0;

    @BindView(R.id.fontcheck1)
    TextView check1;

    /**
     * Saved font id. Only 0 and 1 change the check marks; any other value leaves both marks as the
     * layout set them.
     */
    private int font=0;
    private Typeface typeface;

    @Override
    public void initData() {
        typeface=ModernApplication.getInstance().getTypeface();
        font=SharedParametersService.getIntValue(this,"FONT_ID");
        title.setText("字体");
        back.setOnClickListener(this);
        Line0.setOnClickListener(this);
        Line1.setOnClickListener(this);

        // Only row 1 previews the typeface held by ModernApplication; font0 keeps the typeface its
        // layout gives it.
        font1.setTypeface(typeface);

        // Example: a stored FONT_ID of 1 skips the first branch and takes the second, so check1
        // shows √ and check0 is blanked.
        if (font==0){
            check0.setText("√");
            check1.setText("");
        }else if (font==1){
            check0.setText("");
            check1.setText("√");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_font;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.fontLine0:
                check0.setText("√");
                check1.setText("");
                // The id is saved before the message is posted, so a subscriber that reads FONT_ID
                // while handling "THEME_CHANGE" can find the new value.
                SharedParametersService.saveIntValue(this,"FONT_ID",0);
                RxBus.getIntanceBus().post(new RxMesssage<>("THEME_CHANGE"));
                break;
            case R.id.fontLine1:
                check0.setText("");
                check1.setText("√");
                SharedParametersService.saveIntValue(this,"FONT_ID",1);
                RxBus.getIntanceBus().post(new RxMesssage<>("THEME_CHANGE"));
                break;
            default:
                break;
        }
    }
}
