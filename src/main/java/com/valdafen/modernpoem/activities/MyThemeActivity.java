/*
 * Lists every theme in Constant.colors as a coloured row and lets the user pick one. initData
 * reads the saved "THEME_ID" and builds checkList with one flag per theme, true only at that
 * index. It then sets up a RecyclerView whose rows read checkList, Constant.colors and
 * Constant.names when they are bound. A click on a row moves the flag, saves the new id, pulses
 * the row and posts "THEME_CHANGE" on RxBus.
 */
package com.valdafen.modernpoem.activities;

import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.SharedParametersService;

import java.util.ArrayList;
import java.util.List;

public class MyThemeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toobar_title)
    TextView title;

    @BindView(R.id.toolbar_back)
    LinearLayout back;

    @BindView(R.id.theme_recy)
    RecyclerView recyclerView;

    /**
     * Index of the theme that is checked now. It must still hold the old index while a click
     * clears and refreshes the previous row.
     */
    private int theme;

    /**
     * One flag per theme, in the same order as the rows of Constant.colors.
     */
    private List<Boolean> checkList=new ArrayList<>();

    private ThemeAdapter themeAdapter;

    @Override
    public void initData() {
        title.setText("主题");
        back.setOnClickListener(this);

        theme= SharedParametersService.getIntValue(this,"THEME_ID");

        // Example: four themes and a saved id of 2 give [false, false, true, false].
        for (int i=0;i<Constant.colors.length;i++){
            if (i==theme)
                 checkList.add(true);
            else
                checkList.add(false);
        }
        initRecycle();
    }

    private void initRecycle(){
        themeAdapter=new ThemeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(themeAdapter);
        // Scrolls so the row of the saved theme is on screen when the list opens.
        recyclerView.scrollToPosition(theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_theme;
    }

    private class ThemeHolder extends RecyclerView.ViewHolder{
        TextView textView,check;

        public ThemeHolder(View itemView) {
            super(itemView);

            textView=(TextView)itemView.findViewById(R.id.theme_txt);
            check=(TextView)itemView.findViewById(R.id.theme_check);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old flag is cleared first, so clicking the row that is already chosen
                    // sets it to false and then true, and the row stays marked.
                    checkList.set(theme,false);
                    checkList.set(getAdapterPosition(),true);
                    // Sets this row's mark directly instead of waiting for a rebind.
                    check.setText("√");
                    SharedParametersService.saveIntValue(MyThemeActivity.this,"THEME_ID",getAdapterPosition());
                    scaleAnim(textView);
                    RxBus.getIntanceBus().post(new RxMesssage<>("THEME_CHANGE"));

                    // refresh the previously selected row so its check mark is cleared
                    themeAdapter.notifyItemChanged(theme);
                    // theme is updated only after notifyItemChanged has used the old index.
                    // Swapping these two lines would refresh the new row and leave the old mark
                    // showing.
                    theme=getAdapterPosition();

                }
            });
        }

        public void bindData(int position){
            if (checkList.get(position))
                check.setText("√");
            else
                check.setText("");
            // Column 0 of a theme's colour row is used as the background, and column 3 as the text
            // colour.
            textView.setBackgroundColor(Constant.colors[position][0]);

            textView.setText(Constant.names[position]);

            textView.setTextColor(Constant.colors[position][3]);
        }
    }

    private class ThemeAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, because RecyclerView adds the view
            // itself.
            return new ThemeHolder(LayoutInflater.from(MyThemeActivity.this).inflate(R.layout.theme_item,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThemeHolder themeHolder=(ThemeHolder)holder;
            themeHolder.bindData(position);
        }

        @Override
        public int getItemCount() {
            // The row count follows Constant.colors, so Constant.names needs at least as many
            // entries.
            return Constant.colors.length;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void scaleAnim(View target){
        // Shrinks the width from 110% back to normal over 300 ms as brief feedback for the tap.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.1f, 1.0f);
        scaleX.setDuration(300);
        scaleX.start();
    }
}
