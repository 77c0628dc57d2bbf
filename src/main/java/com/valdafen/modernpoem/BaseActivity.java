/*
 * Base for every screen. onCreate sets the subclass's layout, binds its annotated views with
 * ButterKnife and tints the status bar unless the subclass opts out. Only after that does it call
 * initData, so initData can rely on bound views. onDestroy releases the bindings, and the toast
 * helpers are shared shortcuts for subclasses.
 */
package com.valdafen.modernpoem;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有界面的基类：设置布局、绑定控件、状态栏颜色，然后调用 initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Made in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind, which looks views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, hence the version check alongside the
        // subclass's choice.
        if (getStatusbarColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * Whether the status bar takes the app's colour; a screen that themes its own page says no.
     */
    protected boolean getStatusbarColor() {
        return true;
    }

    public void showshortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
