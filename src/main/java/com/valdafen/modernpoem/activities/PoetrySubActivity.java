/*
 * Shows the poems of one collection. It reads the Poetry passed under "poetry", puts its name in
 * the title and hosts a PoemListFragment. Through its arguments, the fragment is told which screen
 * opened it and which collection id to list. If the extra is absent, initData returns before
 * setting the title, the back listener or the fragment.
 */
package com.valdafen.modernpoem.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.fragments.PoemListFragment;
import com.valdafen.modernpoem.models.Poetry;

public class PoetrySubActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_back)
    LinearLayout back;
    @BindView(R.id.toobar_title)
    TextView title;

    private Poetry poetry;
    private PoemListFragment poemListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_sub;
    }

    @Override
    public void initData() {
        poetry = getIntent().getParcelableExtra("poetry");
        if (poetry == null)
            return;

        title.setText(poetry.getName());
        back.setOnClickListener(this);
        // The fragment and its arguments are built on every initData call, but the fragment is
        // added only when none with the tag exists yet.
        poemListFragment = new PoemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", PoetrySubActivity.class.getName());
        // The collection is identified to the fragment by its objectId, not by the whole Poetry.
        bundle.putString("poetryId", poetry.getObjectId());
        poemListFragment.setArguments(bundle);
        // The tag lets this fragment be found later with findFragmentByTag, as a recreated screen
        // does to keep the one it has back.
        if (getSupportFragmentManager().findFragmentByTag("PoemListFragment") == null)
            getSupportFragmentManager().beginTransaction().add(R.id.ps_content, poemListFragment, "PoemListFragment").commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
