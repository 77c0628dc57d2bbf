/*
 * Editor for a poem. When the intent carries a parcelable "poem" it edits that poem; otherwise it
 * writes a new one. save trims the title and content, refuses empty fields with a toast, writes
 * both onto the target object and saves it in the background. The callback either posts the bus
 * message and finishes, or shows a failure toast and keeps the screen open.
 */
package com.valdafen.modernpoem.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;

/**
 * 创作或编辑一首诗。A new poem posts POEM_ADD once saved, an edited one POEM_EDIT with the poem.
 */
public class CreatePoemActivity extends BaseActivity implements View.OnClickListener {
    private EditText titleEdit;
    private EditText contentEdit;
    /**
     * Null for a new poem. This one field picks the toolbar title, the prefill and the save path.
     */
    private Poem poem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_poem;
    }

    @Override
    public void initData() {
        // getParcelableExtra gives null when no "poem" extra was passed, which selects create
        // mode.
        poem = getIntent().getParcelableExtra("poem");
        ((TextView) findViewById(R.id.toobar_title)).setText(poem == null ? "创作" : "编辑");
        titleEdit = (EditText) findViewById(R.id.create_title);
        contentEdit = (EditText) findViewById(R.id.create_content);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.create_save).setOnClickListener(this);
        if (poem != null) {
            titleEdit.setText(poem.getTitle());
            contentEdit.setText(poem.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.create_save:
                save();
                break;
        }
    }

    private void save() {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Whitespace-only input trims to empty, so "   " is refused like a blank field.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showshortToast("标题和内容不能为空");
            return;
        }
        // Final so the callback, which runs later, uses the mode decided now.
        final boolean isNew = poem == null;
        final Poem target = isNew ? new Poem() : poem;
        target.put("title", title);
        target.put("content", content);
        // isOriginal and user are set only on creation; an edit keeps the poem's existing owner
        // and flag.
        if (isNew) {
            target.put("isOriginal", true);
            target.put("user", AVUser.getCurrentUser());
        }
        target.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    showshortToast("保存失败");
                    return;
                }
                // A new poem's message carries no data; an edit sends the saved object along with
                // its message.
                if (isNew) {
                    RxBus.getIntanceBus().post(new RxMesssage<>("POEM_ADD"));
                } else {
                    RxBus.getIntanceBus().post(new RxMesssage<>("POEM_EDIT", target));
                }
                finish();
            }
        });
    }
}
