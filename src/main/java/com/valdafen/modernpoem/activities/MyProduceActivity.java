/*
 * Shows the user's own poems and offers a way to write a new one. initData titles the toolbar and
 * turns its menu icon into a visible edit button. It also places a PoemListFragment in
 * produce_content, passing this activity's class name under the "from" argument. onClick either
 * closes the screen or opens CreatePoemActivity.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.fragments.PoemListFragment;

public class MyProduceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toobar_title)
    TextView title;

    @BindView(R.id.toolbar_back)
    LinearLayout back;

    @BindView(R.id.toobar_menu)
    ImageView create_menu;

    private PoemListFragment poemListFragment;

    @Override
    public void initData() {
        title.setText("创作");
        back.setOnClickListener(this);
        create_menu.setOnClickListener(this);
        // Icon and visibility are set here in code, and clicks on this view reach the toobar_menu
        // case in onClick.
        create_menu.setImageResource(R.mipmap.toobar_edit);
        create_menu.setVisibility(View.VISIBLE);

        poemListFragment=new PoemListFragment();
        Bundle bundle=new Bundle();
        // Passes the full class name, com.valdafen.modernpoem.activities.MyProduceActivity, so the
        // fragment's arguments record which screen hosts it.
        bundle.putString("from",MyProduceActivity.class.getName());
        poemListFragment.setArguments(bundle);
        // The fragment goes into produce_content under the tag "PoemListFragment", unless a
        // recreated screen has it back already.
        if (getSupportFragmentManager().findFragmentByTag("PoemListFragment") == null)
            getSupportFragmentManager().beginTransaction().add(R.id.produce_content,poemListFragment,"PoemListFragment").commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_produce;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toobar_menu:
                // Opens the editor without waiting for a result, and this screen stays underneath
                // it.
                startActivity(new Intent(this,CreatePoemActivity.class));
                break;
            default:
                break;
        }
    }
}
