/*
 * Checks the main screen and its side drawer under Robolectric against the backend's fixture data:
 * the random poem, the love button, the share dialog, the drawer's user area, theme and links, the
 * avatar upload, and how a long line is split. main() opens the screen and waits for a poem.
 * icon() reads which resource an ImageView's drawable was built from, and ListsTest uses it too.
 * poem() looks a poem up on the backend by title. Tests read backend counts before and after each
 * click and compare them with what the screen shows.
 */
package com.valdafen.modernpoem;

import static com.valdafen.modernpoem.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.valdafen.modernpoem.activities.AboutUsActivity;
import com.valdafen.modernpoem.activities.LoginActivity;
import com.valdafen.modernpoem.activities.MyCollectActivity;
import com.valdafen.modernpoem.activities.MyFontActivity;
import com.valdafen.modernpoem.activities.MyProduceActivity;
import com.valdafen.modernpoem.activities.MyThemeActivity;
import com.valdafen.modernpoem.activities.PoetListActivity;
import com.valdafen.modernpoem.activities.PoetryListActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.activities.UserInfoActivity;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.presenters.MainPresenter;
import com.valdafen.modernpoem.presenters.PoemWordPresenter;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.FileUtils;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.utils.SharedParametersService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The poem arrives after the screen opens, so this waits for a non-empty title before any test
     * reads the shown poem.
     */
    static MainActivity main() {
        MainActivity activity = open(MainActivity.class, null);
        waitFor(() -> text(activity, R.id.poem_Title).length() > 0);
        return activity;
    }

    static int icon(Activity a, int id) {
        android.graphics.drawable.Drawable drawable = ((ImageView) a.findViewById(id)).getDrawable();
        // A missing drawable gives 0, which matches no resource id, so a wait on an icon keeps
        // polling until an image is set.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The poem the backend holds under that title, with its counts now. */
    static Poem poem(String title) {
        // The search matches by keyword and can return several poems. Only an exact title match
        // counts, and if none matches the test fails with that title. Each call reads fresh counts
        // from the backend.
        for (Poem poem : Ui.<List<Poem>>call("searchPoem", "keyword", title)) {
            if (poem.getTitle().equals(title)) return poem;
        }
        throw new AssertionError(title);
    }

    @Test
    public void startShowsARandomPoemAndRefreshBringsAnother() {
        MainActivity a = main();
        Poem shown = poem(text(a, R.id.poem_Title));
        assertEquals(shown.getAuthorName(), text(a, R.id.poem_author));
        assertEquals(shown.getContent(), text(a, R.id.poem_content));
        // The refresh click happens inside the wait's condition, so each check clicks again until
        // a different title shows. This is needed because a random pick can repeat the poem
        // already shown.
        waitFor(() -> {
            a.findViewById(R.id.main_refresh).performClick();
            return !text(a, R.id.poem_Title).equals(shown.getTitle());
        });
        String title = text(a, R.id.poem_Title), content = text(a, R.id.poem_content);
        // The new content must belong to the poem with the new title, so the title and content are
        // replaced together.
        assertEquals(poem(title).getContent(), content);
    }

    @Test
    public void loveLikesAndUnlikesOnTheBackendAndSendsLoggedOutUsersToLogin() {
        AVUser user = login();
        MainActivity a = main();
        String title = text(a, R.id.poem_Title);
        // The start state is read from the backend, so the test holds either way. If the poem was
        // liked, the first click unlikes it and the count drops by one; otherwise the count rises
        // by one. The second click must restore the starting count.
        boolean liked = Ui.<Boolean>call("checkLikePoem1", "poemId", poem(title).getObjectId());
        int likes = poem(title).getLikeCount();
        waitFor(() -> icon(a, R.id.main_love) == (liked ? R.mipmap.main_loved : R.mipmap.main_love));
        click(a, R.id.main_love);
        waitFor(() -> icon(a, R.id.main_love) == (liked ? R.mipmap.main_love : R.mipmap.main_loved));
        assertEquals(likes + (liked ? -1 : 1), poem(title).getLikeCount());
        click(a, R.id.main_love);
        waitFor(() -> icon(a, R.id.main_love) == (liked ? R.mipmap.main_loved : R.mipmap.main_love));
        assertEquals(likes, poem(title).getLikeCount());
        // The account ends with exactly one liked poem, whichever state the shown poem started in.
        assertEquals(1, Ui.<List<Poem>>call("getLikedPoems", "page", 1).size());

        // Once logged out, love must not change any like and must start the login screen.
        AVUser.logOut();
        click(a, R.id.main_love);
        assertEquals(LoginActivity.class.getName(), screen(next()));
    }

    @Test
    public void shareCopiesSavesAndHandsTheImageOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = main();
        // Rows 6, 5 and 0 of the share dialog are the copy, save and send choices, as the checks
        // after each call show.
        share(a, 6);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, author and content joined by newlines.
        assertEquals(text(a, R.id.poem_Title) + "\n" + text(a, R.id.poem_author) + "\n" + text(a, R.id.poem_content),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share(a, 5);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving must leave exactly one non-empty png in the save folder, which assumes the folder
        // starts empty.
        File[] saved = new File(FileUtils.getFilePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        share(a, 0);
        // Sending opens a chooser around an ACTION_SEND whose stream is a content uri under the
        // app's file-provider authority.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("SINA", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.modernpoem.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /**
     * Opens the share dialog, clicks the first child of the given row, and requires the dialog to
     * close after any choice.
     */
    private void share(MainActivity a, int item) {
        click(a, R.id.main_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup items = dialog.findViewById(R.id.share_main);
        ((ViewGroup) items.getChildAt(item)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerShowsTheUserInTheThemeAndOpensEachScreen() {
        // Theme 2 is stored before the screen opens, so the drawer picks it up when built. The
        // drawer background and the user name must take the two colours of Constant.colors[2].
        SharedParametersService.saveIntValue(RuntimeEnvironment.getApplication(), "THEME_ID", 2);
        login();
        MainActivity a = main();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        click(a, R.id.main_menu);
        waitFor(() -> slid(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, the main background is scaled down to 0.8.
        assertEquals(0.8f, a.findViewById(R.id.main_bg).getScaleX(), 0.01f);
        // The drawer shows the logged-in user's name and counts; this fixture user has one liked
        // poem and one own poem.
        waitFor(() -> text(a, R.id.menu_user).equals("诗友"));
        assertEquals("1", text(a, R.id.colle_count));
        assertEquals("1", text(a, R.id.produce_count));
        assertEquals(Constant.colors[2][0], ((ColorDrawable) a.findViewById(R.id.theme_bg).getBackground()).getColor());
        assertEquals(Constant.colors[2][1], ((TextView) a.findViewById(R.id.menu_user)).getCurrentTextColor());

        int[] rows = {R.id.menu_user, R.id.menu_collect, R.id.menu_produce, R.id.menu_poetry, R.id.menu_poet,
                R.id.menu_search, R.id.menu_theme, R.id.menu_font, R.id.menu_about};
        Class<?>[] screens = {UserInfoActivity.class, MyCollectActivity.class, MyProduceActivity.class, PoetryListActivity.class,
                PoetListActivity.class, SearchActivity.class, MyThemeActivity.class, MyFontActivity.class, AboutUsActivity.class};
        // rows and screens are parallel arrays: each drawer row must start the screen at the same
        // index.
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), screen(next()));
        }
        // Back with the drawer open only closes the drawer and must not finish the activity.
        a.onBackPressed();
        waitFor(() -> slid(drawer) && !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(a.isFinishing());

        AboutUsActivity about = open(AboutUsActivity.class, null);
        assertEquals("现代诗", ((TextView) ((ViewGroup) about.findViewById(R.id.about_version).getParent()).getChildAt(0)).getText().toString());
        assertEquals("版本 1.0", text(about, R.id.about_version));
    }

    /** Moves the drawer's slide on, as drawing a frame would. */
    private static boolean slid(DrawerLayout drawer) {
        drawer.computeScroll();
        return true;
    }

    @Test
    public void drawerSendsLoggedOutUsersToLogin() {
        MainActivity a = main();
        assertEquals("未登录", text(a, R.id.menu_user));
        assertEquals(R.mipmap.user_bg, icon(a, R.id.menu_uiv));
        // While logged out, the avatar, the name, the collection row and the own-poems row all
        // lead to login instead of their screens.
        for (int row : new int[]{R.id.menu_uiv, R.id.menu_user, R.id.menu_collect, R.id.menu_produce}) {
            click(a, row);
            assertEquals(LoginActivity.class.getName(), screen(next()));
        }
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AVUser user = login();
        MainActivity a = main();
        click(a, R.id.menu_uiv);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        // An 8 by 8 png written to the cache directory is handed back as the picked image.
        File picked = new File(a.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload is done once the user holds an avatar file that has a url.
        waitFor(() -> user.getAVFile("avatar") != null && user.getAVFile("avatar").getUrl() != null);

        boolean[] refreshed = new boolean[1];
        // The user is refreshed from the backend before the comparison, so the bytes come from the
        // stored file. The file url is a local path in these tests, and its bytes must equal the
        // picked file's.
        user.refreshInBackground((AVObject o, com.avos.avoscloud.AVException e) -> refreshed[0] = true);
        waitFor(() -> refreshed[0]);
        File stored = new File(Uri.parse(user.getAVFile("avatar").getUrl()).getPath());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(stored.toPath()));
        waitFor(() -> ((ImageView) a.findViewById(R.id.menu_uiv)).getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void aLongLineFallsInPiecesAndKeepsTheOnesBefore() {
        MainActivity a = open(MainActivity.class, null);
        // The usable width is the screen width less 80dp. Characters are added until the line at
        // text size 15 is wider than 2.5 such widths, so it must fall into three pieces: two full
        // ones and a shorter last one.
        float room = ScreenUtils.getScreenWidth(a) - ScreenUtils.dip2px(a, 80);
        StringBuilder line = new StringBuilder();
        while (ScreenUtils.getTextWidth(a, line.toString(), 15) <= 2.5f * room) line.append("诗");
        LinearLayout group = new LinearLayout(a);
        new MainPresenter(a).initFallTv(line.toString(), group);
        assertEquals(3, group.getChildCount());
        // The second presenter fills the same group, and the group still holds 3 children
        // afterwards, not 6.
        new PoemWordPresenter(a).initFallTv(line.toString(), group);
        assertEquals(3, group.getChildCount());
    }
}
