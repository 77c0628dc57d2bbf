/*
 * Robolectric tests of PoemWordActivity, the screen that shows one poem, driven through the Ui
 * helpers. read builds the Intent with the poem under "poem" and the opening screen's class name
 * under "from", then opens it through Ui.open, and content picks out the poem text view. Login
 * state and the saved THEME_ID are set before a screen is opened, because the screen takes them
 * when it is created. The love icon and the like counts change only after a background answer, so
 * the tests poll them with waitFor instead of asserting at once.
 */
package com.valdafen.modernpoem;

import static com.valdafen.modernpoem.MainScreenTest.icon;
import static com.valdafen.modernpoem.MainScreenTest.poem;
import static com.valdafen.modernpoem.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.valdafen.modernpoem.activities.CreatePoemActivity;
import com.valdafen.modernpoem.activities.LoginActivity;
import com.valdafen.modernpoem.activities.MyCollectActivity;
import com.valdafen.modernpoem.activities.MyProduceActivity;
import com.valdafen.modernpoem.activities.PoemWordActivity;
import com.valdafen.modernpoem.activities.PoetrySubActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.SharedParametersService;
import com.valdafen.modernpoem.widget.ShareViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PoemWordTest {

    /**
     * The poem comes from MainScreenTest.poem by its title, and "from" carries only a class name;
     * the third test shows that this name alone decides which buttons appear and what result back
     * gives.
     */
    static PoemWordActivity read(String title, Class<?> from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoemWordActivity.class)
                .putExtra("poem", poem(title)).putExtra("from", from.getName());
        return open(PoemWordActivity.class, intent);
    }

    /**
     * The poem text has no id of its own: it is taken as the first child of poem_contentLine, so
     * this cast breaks if that layout puts another view first.
     */
    static TextView content(Activity word) {
        return (TextView) ((LinearLayout) word.findViewById(R.id.poem_contentLine)).getChildAt(0);
    }

    @Test
    public void aPoemShowsInTheThemeWithItsLoveStateAndShares() {
        // Theme 3 is saved before the screen is opened, so the screen should start with
        // colors[3][0] as its background and colors[3][3] as its text colour.
        SharedParametersService.saveIntValue(RuntimeEnvironment.getApplication(), "THEME_ID", 3);
        // The seed user's data has 晨 loved, so once logged in the love icon must come to
        // main_loved, but only after a background answer, hence the waitFor below.
        login();
        PoemWordActivity word = read("晨", PoetrySubActivity.class);
        assertEquals("晨", text(word, R.id.poem_Title));
        assertEquals("林溪", text(word, R.id.poem_author));
        assertEquals(poem("晨").getContent(), content(word).getText().toString());
        assertEquals(Constant.colors[3][0], ((ColorDrawable) word.findViewById(R.id.pw_bg).getBackground()).getColor());
        assertEquals(Constant.colors[3][3], content(word).getCurrentTextColor());
        // nav_back_light is the back icon the screen must show with theme 3.
        assertEquals(R.mipmap.nav_back_light, icon(word, R.id.po_back));
        waitFor(() -> icon(word, R.id.po_love) == R.mipmap.main_loved);

        // The share dialog takes the same theme background as the screen it came from.
        click(word, R.id.po_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareViewDialog && share.isShowing());
        assertEquals(Constant.colors[3][0], ((ColorDrawable) share.findViewById(R.id.share_root).getBackground()).getColor());
        share.dismiss();
        click(word, R.id.po_back);
        // Back finishes the screen rather than starting another one.
        assertTrue(word.isFinishing());
    }

    @Test
    public void loveLikesAndUnlikesHereAndAsksLoggedOutUsersToLogIn() {
        // No user is logged in here, so a love click must start LoginActivity and leave the like
        // alone.
        PoemWordActivity word = read("河", SearchActivity.class);
        click(word, R.id.po_love);
        assertEquals(LoginActivity.class.getName(), screen(next()));

        // After login the same open screen is used: love and then unlove must move the like count
        // that poem("河") reports from 0 to 1 and back to 0, so each click is saved to the backend
        // and does not only change the icon.
        login();
        click(word, R.id.po_love);
        waitFor(() -> icon(word, R.id.po_love) == R.mipmap.main_loved);
        assertEquals(1, poem("河").getLikeCount());
        click(word, R.id.po_love);
        waitFor(() -> icon(word, R.id.po_love) == R.mipmap.main_love);
        assertEquals(0, poem("河").getLikeCount());
    }

    @Test
    public void theButtonsAndTheLoveResultFollowWhereThePoemWasOpened() {
        login();
        // Opened from MyProduceActivity the poem is the user's own: edit shows, love is gone, and
        // edit starts CreatePoemActivity.
        PoemWordActivity own = read("小诗", MyProduceActivity.class);
        assertEquals(View.VISIBLE, own.findViewById(R.id.po_edit).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.po_love).getVisibility());
        click(own, R.id.po_edit);
        assertEquals(CreatePoemActivity.class.getName(), screen(next()));

        // From MyCollectActivity, a poem that is still loved when the user leaves gives
        // RESULT_CANCELED.
        PoemWordActivity stillLoved = read("晨", MyCollectActivity.class);
        assertEquals(View.GONE, stillLoved.findViewById(R.id.po_edit).getVisibility());
        waitFor(() -> icon(stillLoved, R.id.po_love) == R.mipmap.main_loved);
        click(stillLoved, R.id.po_back);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stillLoved).getResultCode());

        // An unlove made from SearchActivity is saved, which is why the next screen opened from
        // MyCollectActivity starts with main_love, but back here still gives RESULT_CANCELED.
        PoemWordActivity fromSearch = read("晨", SearchActivity.class);
        waitFor(() -> icon(fromSearch, R.id.po_love) == R.mipmap.main_loved);
        click(fromSearch, R.id.po_love);
        waitFor(() -> icon(fromSearch, R.id.po_love) == R.mipmap.main_love);
        // onKeyDown with KEYCODE_BACK is the hardware back path, unlike the po_back click above.
        fromSearch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromSearch).getResultCode());

        // Opened from MyCollectActivity after the unlove, back gives RESULT_OK with type "love" in
        // the result Intent.
        PoemWordActivity unloved = read("晨", MyCollectActivity.class);
        waitFor(() -> icon(unloved, R.id.po_love) == R.mipmap.main_love);
        unloved.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(unloved).getResultCode());
        assertEquals("love", shadowOf(unloved).getResultIntent().getStringExtra("type"));
    }
}
