/*
 * Collections screen: sets the title and back arrow and hosts a PoemListFragment. The fragment's
 * "from" argument holds this class's name, and the fragment is added under the tag
 * "PoemListFragment".
 */
package com.valdafen.modernpoem.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.fragments.PoemListFragment;

/**
 * 我的收藏：the shared poem list fragment, which loads the liked poems for this screen.
 */
public class MyCollectActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_produce;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toobar_title)).setText("收藏");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PoemListFragment poemListFragment = new PoemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", MyCollectActivity.class.getName());
        poemListFragment.setArguments(bundle);
        // After recreation the restored fragment already has the tag, so the one built above is
        // simply dropped rather than stacked on it.
        if (getSupportFragmentManager().findFragmentByTag("PoemListFragment") == null)
            getSupportFragmentManager().beginTransaction().add(R.id.produce_content, poemListFragment, "PoemListFragment").commit();
    }
}
