/*
 * Main screen: a drawer layout holding the poem content fragment and the side menu fragment.
 * initData adds both fragments only on first creation. It then links the drawer's slide progress
 * to the content fragment's scale and menu-icon rotation. toogleDrawer and the back key open and
 * close the start drawer.
 */
package com.valdafen.modernpoem;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.valdafen.modernpoem.fragments.DrawerMenuFragment;
import com.valdafen.modernpoem.fragments.MainContentFragment;

/**
 * 主界面：诗歌页和侧滑菜单
 */
public class MainActivity extends BaseActivity {
    private DrawerLayout drawerLayout;
    private MainContentFragment mainContentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A recreated screen has its fragments back already.
        mainContentFragment = (MainContentFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Both fragments go in one transaction, so they appear together or not at all.
        if (mainContentFragment == null) {
            mainContentFragment = new MainContentFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, mainContentFragment)
                    .add(R.id.menu_content, new DrawerMenuFragment())
                    .commit();
        }
        // While the drawer slides, the poem shrinks to 0.8 and the menu icon turns.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 when closed to 1 when open. At 0.5 the scale is 1 - 0.2
                // × 0.5 = 0.9 and the icon turns 45 degrees.
                mainContentFragment.scaleView(1 - 0.2f * slideOffset);
                mainContentFragment.rotationMenu(90 * slideOffset);
            }
        });
    }

    public void toogleDrawer(boolean open) {
        if (open) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does the screen handle
        // back normally.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            toogleDrawer(false);
        } else {
            super.onBackPressed();
        }
    }
}
