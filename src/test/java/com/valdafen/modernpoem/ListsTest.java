/*
 * Drives the app's list screens under Robolectric against the backend's fixture data: poem
 * collections, poets, a poet's poems, the user's collection, the user's own poems and search. Each
 * test opens a screen and waits until its recycler holds the expected number of rows. It then
 * clicks, long-clicks or pulls rows and reads the intent the click started, and opens that same
 * intent as the next screen, so each screen is built from the extras the previous one put there.
 * Backend calls by name then confirm what the screens changed, such as likes, deletions and edits.
 */
package com.valdafen.modernpoem;

import static com.valdafen.modernpoem.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.valdafen.modernpoem.activities.CreatePoemActivity;
import com.valdafen.modernpoem.activities.MyCollectActivity;
import com.valdafen.modernpoem.activities.MyProduceActivity;
import com.valdafen.modernpoem.activities.PoemAuthorActivity;
import com.valdafen.modernpoem.activities.PoemWordActivity;
import com.valdafen.modernpoem.activities.PoetListActivity;
import com.valdafen.modernpoem.activities.PoetryListActivity;
import com.valdafen.modernpoem.activities.PoetrySubActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.models.Poem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Every list screen checked here keeps its rows in a recycler under this one id, so the same
     * lookup serves the collection, poet, author, favourites and own-poems screens.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.cate_recy);
    }

    @Test
    public void poetryCollectionsPageInAndOpenTheirPoems() {
        PoetryListActivity poetries = open(PoetryListActivity.class, null);
        // The fixture holds two collections. The first row's content field gives that collection's
        // poem count, 11, which the sub screen must reach after paging.
        waitFor(() -> count(poetries) == 2);
        View first = row(list(poetries), 0);
        assertEquals("晨光集", text(first, R.id.item_title));
        assertEquals("林溪", text(first, R.id.item_author));
        assertEquals("共11首", text(first, R.id.item_content));
        first.performClick();
        Intent intent = next();
        // The click only records the started intent. The sub screen is then built from it, so its
        // toolbar title must come from the extras the list row put there.
        assertEquals(PoetrySubActivity.class.getName(), screen(intent));

        PoetrySubActivity sub = open(PoetrySubActivity.class, intent);
        assertEquals("晨光集", text(sub, R.id.toobar_title));
        // The 11 poems arrive as a first page of 10 and one more on load-more, so row index 10
        // exists only after the second page has arrived.
        waitFor(() -> count(sub) == 10);
        loadMore(sub);
        waitFor(() -> count(sub) == 11);
        row(list(sub), 10).performClick();
        // Poems open through startActivityForResult, so the intent is read from the for-result
        // queue. Its from extra names the opening screen and its poem extra is the parcelled row.
        Intent detail = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(PoetrySubActivity.class.getName(), detail.getStringExtra("from"));
        assertEquals("回声", ((Poem) detail.getParcelableExtra("poem")).getTitle());
    }

    @Test
    public void poetsPageInAndOpenTheirPoems() {
        PoetListActivity poets = open(PoetListActivity.class, null);
        // Three fixture poets. Row 1 is checked by name, while row 0 is the poet whose poems fill
        // the author screen below.
        waitFor(() -> count(poets) == 3);
        assertEquals("沈默然", text(row(list(poets), 1), R.id.item_title));
        row(list(poets), 0).performClick();
        Intent intent = next();
        assertEquals(PoemAuthorActivity.class.getName(), screen(intent));

        PoemAuthorActivity author = open(PoemAuthorActivity.class, intent);
        assertEquals("林溪", text(author, R.id.toobar_title));
        // The author screen takes its title from the chosen poet, and every row's author field
        // must name that same poet.
        waitFor(() -> count(author) == 10);
        assertEquals("林溪", text(row(list(author), 1), R.id.item_author));
        row(list(author), 0).performClick();
        Intent detail = next();
        assertEquals(PoemAuthorActivity.class.getName(), detail.getStringExtra("from"));
        assertEquals("晨", ((Poem) detail.getParcelableExtra("poem")).getTitle());
    }

    @Test
    public void pagingReplacesAppendsStopsAtTheEndAndKeepsTheListOnErrors() {
        // firstPoet opens the poet list and clicks row 0, so this author screen is the same one
        // the previous test reached.
        PoemAuthorActivity author = open(PoemAuthorActivity.class, firstPoet(open(PoetListActivity.class, null)));
        waitFor(() -> count(author) == 10);
        loadMore(author);
        waitFor(() -> count(author) == 11);
        // The author's 11 poems are already all shown, so this load-more finds nothing more and
        // must show the end-of-data toast.
        loadMore(author);
        waitFor(() -> "全部数据加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        // Once the end has been reached, a further load-more must not show another toast. The
        // toast count taken here has to stay unchanged.
        int toasts = ShadowToast.shownToastCount();
        loadMore(author);
        waitFor(() -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A refresh drops the list back to the first 10 rows, and paging then reaches 11 again.
        // This shows that refresh resets both the page position and the end-reached state.
        refresh(author);
        waitFor(() -> count(author) == 10);
        loadMore(author);
        waitFor(() -> count(author) == 11);
        // The poet and collection lists fit in one page, so their first load-more already ends in
        // the end-of-data toast.
        for (Class<? extends Activity> screen : Arrays.asList(PoetListActivity.class, PoetryListActivity.class)) {
            Activity a = open(screen, null);
            waitFor(() -> count(a) > 0);
            loadMore(a);
            waitFor(() -> "全部数据加载完毕".equals(ShadowToast.getTextOfLatestToast()));
            refresh(a);
            call("getAuthors", "page", 1);
            // After the refresh, the next load-more must add exactly one toast. This shows that
            // the list pages again after a refresh rather than staying at its end.
            int shown = ShadowToast.shownToastCount();
            loadMore(a);
            waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
        }

        login();
        MyCollectActivity collect = open(MyCollectActivity.class, null);
        waitFor(() -> count(collect) == 1);
        // Ending the session makes the next collection load fail. The pull on the refresh layout
        // must show the network toast while the row already loaded stays and the empty view stays
        // hidden.
        AVUser.logOut();
        drag(collect.findViewById(R.id.collect_smart), 200);
        waitFor(() -> "请检查网络后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(collect));
        assertEquals(View.GONE, collect.findViewById(R.id.empty).getVisibility());

        // A second account with no liked poems must show the empty view and zero rows.
        login("13900001111", "654321");
        MyCollectActivity none = open(MyCollectActivity.class, null);
        waitFor(() -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(none));
    }

    @Test
    public void theCollectionPagesOnAfterAFailureAndARefreshAndEmptiesItsRows() {
        login();
        // An empty keyword is taken to return every fixture poem. Liking them all fills the
        // collection to ten rows on the first page and the rest on the second, so the waits need
        // between 10 and 20 poems.
        List<Poem> all = call("searchPoem", "keyword", "");
        for (Poem poem : all) call("likePoem1", "poemId", poem.getObjectId());
        MyCollectActivity collect = open(MyCollectActivity.class, null);
        waitFor(() -> count(collect) == 10);
        AVUser.logOut();
        // The load-more made while logged out fails with the network toast. The same load-more
        // after logging in again brings the second page, so a failed request does not move the
        // page forward.
        loadMore(collect);
        waitFor(() -> "请检查网络后再试".equals(ShadowToast.getTextOfLatestToast()));
        login();
        loadMore(collect);
        waitFor(() -> count(collect) == all.size());
        loadMore(collect);
        waitFor(() -> "全部数据加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        // As with the author list, refresh returns to the first 10 rows, and one load-more again
        // reaches the full count.
        refresh(collect);
        waitFor(() -> count(collect) == 10);
        loadMore(collect);
        waitFor(() -> count(collect) == all.size());

        // After every poem is unliked, a refresh must both show the empty view and remove every
        // row view from the recycler, not only reveal the empty view.
        for (Poem poem : all) call("unlikePoem1", "poemId", poem.getObjectId());
        refresh(collect);
        waitFor(() -> collect.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        waitFor(() -> list(collect).getChildCount() == 0);
    }

    @Test
    public void recreatedScreensKeepOneOfEachPart() {
        login();
        PoetryListActivity poetries = open(PoetryListActivity.class, null);
        waitFor(() -> count(poetries) == 2);
        row(list(poetries), 0).performClick();
        Intent sub = next();
        // Each entry pairs an activity controller with the id of a container view. MainActivity
        // appears twice so that two of its containers are checked.
        Object[][] screens = {{Robolectric.buildActivity(MyProduceActivity.class), R.id.produce_content},
                {Robolectric.buildActivity(PoetrySubActivity.class, sub), R.id.ps_content},
                {Robolectric.buildActivity(MainActivity.class), R.id.main_content},
                {Robolectric.buildActivity(MainActivity.class), R.id.menu_content}};
        for (Object[] screen : screens) {
            // setup then recreate rebuilds each screen from its saved state. The container must
            // still hold exactly one child, so restoring and recreating the screen does not stack
            // a second copy.
            Activity a = ((ActivityController<?>) screen[0]).setup().recreate().get();
            assertEquals(1, ((ViewGroup) a.findViewById((Integer) screen[1])).getChildCount());
        }
    }

    @Test
    public void answersThatComeAfterTheirViewsAreGoneAreDropped() {
        login();
        // The drawer's user refresh, when the main screen closes first.
        CountDownLatch slow = slowNetwork();
        // The main screen is fully destroyed before the latch is released, so the answer to its
        // user request arrives with no screen left. The test passes only if that late answer
        // throws nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        slow.countDown();
        call("getAuthors", "page", 1);

        // The list's first page, when its view is gone first but the fragment stays.
        slow = slowNetwork();
        MyProduceActivity produce = Robolectric.buildActivity(MyProduceActivity.class).setup().get();
        // Detaching by tag removes the fragment's view while the fragment stays with the activity.
        // The tag must match the one the screen uses, because findFragmentByTag returns null
        // otherwise.
        Fragment poems = produce.getSupportFragmentManager().findFragmentByTag("PoemListFragment");
        produce.getSupportFragmentManager().beginTransaction().detach(poems).commitNow();
        slow.countDown();
        call("getAuthors", "page", 1);

        // A delete, when the screen closes before it is done.
        ActivityController<MyProduceActivity> closing = Robolectric.buildActivity(MyProduceActivity.class).setup();
        waitFor(() -> count(closing.get()) == 1);
        // The long click opens the dialog whose item 0 deletes the poem. The activity is destroyed
        // right after, and the backend must still list no own poems, so the delete finishes
        // without a screen to report to.
        assertTrue(row(list(closing.get()), 0).performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        closing.pause().stop().destroy();
        assertTrue(Ui.<List<Poem>>call("getMyOriginalPoems", "page", 1).isEmpty());
    }

    /**
     * Waits for the three fixture poets, clicks the first one and returns the intent that click
     * started.
     */
    private static Intent firstPoet(PoetListActivity poets) {
        waitFor(() -> count(poets) == 3);
        row(list(poets), 0).performClick();
        return next();
    }

    @Test
    public void searchShowsMatchingPoemsAndOpensOne() {
        SearchActivity search = open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.search_edit)).setText("麦");
        RecyclerView rows = search.findViewById(R.id.search_Recycle);
        // The single-character query matches exactly one fixture poem, whose title and author the
        // first row must show.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View first = row(rows, 0);
        assertEquals("麦田", text(first, R.id.item_title));
        assertEquals("林溪", text(first, R.id.item_author));
        first.performClick();
        Intent detail = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(PoemWordActivity.class.getName(), screen(detail));
        assertEquals(SearchActivity.class.getName(), detail.getStringExtra("from"));
    }

    @Test
    public void searchShowsOnlyTheAnswerForTheTextNowInTheField() {
        SearchActivity search = open(SearchActivity.class, null);
        EditText field = search.findViewById(R.id.search_edit);
        RecyclerView rows = search.findViewById(R.id.search_Recycle);
        // Two texts are set back to back. Only the answer for the last one may fill the list, so
        // the earlier query's result must not replace it when it lands.
        field.setText("林");
        field.setText("麦田");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && text(row(rows, 0), R.id.item_title).equals("麦田"));
        field.setText("无此诗句");
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        field.setText("麦");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The assertion follows with no wait, so clearing the field must empty the rows at once.
        field.setText("");
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void unlikingInTheCollectionsDetailRemovesThePoemOnReturn() {
        login();
        MyCollectActivity collect = open(MyCollectActivity.class, null);
        waitFor(() -> count(collect) == 1);
        assertEquals("晨", text(row(list(collect), 0), R.id.item_title));
        row(list(collect), 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(collect).getNextStartedActivityForResult();

        PoemWordActivity word = open(PoemWordActivity.class, opened.intent);
        // The poem opened from the collection starts liked. One click on love must switch the icon
        // to unliked.
        waitFor(() -> MainScreenTest.icon(word, R.id.po_love) == R.mipmap.main_loved);
        click(word, R.id.po_love);
        waitFor(() -> MainScreenTest.icon(word, R.id.po_love) == R.mipmap.main_love);
        click(word, R.id.po_back);
        // Back must set RESULT_OK. The result is handed to the collection by hand with
        // receiveResult, and the collection must then drop the unliked row, matching a backend
        // that holds no liked poems.
        assertEquals(Activity.RESULT_OK, shadowOf(word).getResultCode());
        shadowOf(collect).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(word).getResultIntent());
        waitFor(() -> count(collect) == 0);
        assertTrue(Ui.<List<Poem>>call("getLikedPoems", "page", 1).isEmpty());
    }

    @Test
    public void myPoemsAreCreatedAndDeleted() {
        login();
        MyProduceActivity produce = open(MyProduceActivity.class, null);
        waitFor(() -> count(produce) == 1);
        click(produce, R.id.toobar_menu);
        Intent intent = next();
        assertEquals(CreatePoemActivity.class.getName(), screen(intent));

        CreatePoemActivity create = open(CreatePoemActivity.class, intent);
        // Saving with both fields empty shows the warning toast and keeps the screen open.
        click(create, R.id.create_save);
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_title)).setText("新诗");
        ((EditText) create.findViewById(R.id.create_content)).setText("第一行\n第二行");
        click(create, R.id.create_save);
        // With both fields filled, save finishes the create screen. The new poem must show at row
        // 0, ahead of the poem that was already there, and the backend must hold two.
        waitFor(create::isFinishing);
        waitFor(() -> count(produce) == 2);
        assertEquals("新诗", text(row(list(produce), 0), R.id.item_title));
        assertEquals(2, Ui.<List<Poem>>call("getMyOriginalPoems", "page", 1).size());

        assertTrue(row(list(produce), 0).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the long-click dialog deletes the newer poem at row 0. The older poem is left,
        // and its user's originalPoemsCount must read 1, so deleting also lowers the stored count.
        shadowOf(dialog).clickOnItem(0);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(produce));
        assertEquals("小诗", text(row(list(produce), 0), R.id.item_title));
        List<Poem> left = Ui.call("getMyOriginalPoems", "page", 1);
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getUser().getInt("originalPoemsCount"));
    }

    @Test
    public void anEditedPoemShowsInTheListAndTheDetail() {
        login();
        MyProduceActivity produce = open(MyProduceActivity.class, null);
        waitFor(() -> count(produce) == 1);
        row(list(produce), 0).performClick();
        PoemWordActivity word = open(PoemWordActivity.class, shadowOf(produce).getNextStartedActivityForResult().intent);
        // The edit button must be visible on the detail opened from the user's own poems.
        assertEquals(View.VISIBLE, word.findViewById(R.id.po_edit).getVisibility());
        click(word, R.id.po_edit);

        CreatePoemActivity edit = open(CreatePoemActivity.class, next());
        EditText title = edit.findViewById(R.id.create_title);
        assertEquals("小诗", title.getText().toString());
        title.setText("改过的诗");
        // Saving the edit must update the still-open detail and the list row without either being
        // reopened, and it must also update the stored title.
        click(edit, R.id.create_save);
        waitFor(() -> text(word, R.id.poem_Title).equals("改过的诗"));
        assertEquals("改过的诗", text(row(list(produce), 0), R.id.item_title));
        assertEquals("改过的诗", Ui.<List<Poem>>call("getMyOriginalPoems", "page", 1).get(0).getTitle());
    }
}
