/*
 * Robolectric tests that a theme or font picked on its settings screen is saved under THEME_ID or
 * FONT_ID in SharedParametersService and reaches both a MainActivity that is already open and a
 * PoemWordActivity opened afterwards. MainActivity is opened first so that it is alive while the
 * pick is made. Its change arrives asynchronously and is polled with waitFor, while the new detail
 * screen reads the setting on start and is checked at once.
 */
package com.valdafen.modernpoem;

import static com.valdafen.modernpoem.MainScreenTest.main;
import static com.valdafen.modernpoem.Ui.*;
import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdafen.modernpoem.activities.MyFontActivity;
import com.valdafen.modernpoem.activities.MyThemeActivity;
import com.valdafen.modernpoem.activities.PoemWordActivity;
import com.valdafen.modernpoem.activities.SearchActivity;
import com.valdafen.modernpoem.utils.Constant;
import com.valdafen.modernpoem.utils.SharedParametersService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Assumes the view's background is a ColorDrawable; any other drawable fails the cast.
     */
    private static int background(android.app.Activity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void aPickedThemeMovesTheCheckAndColoursTheScreens() {
        MainActivity main = main();
        MyThemeActivity themes = open(MyThemeActivity.class, null);
        RecyclerView rows = themes.findViewById(R.id.theme_recy);
        // With no theme saved, row 0 holds the check, and row 4's label is Constant.names[4].
        assertEquals("√", text(row(rows, 0), R.id.theme_check));
        assertEquals(Constant.names[4], text(row(rows, 4), R.id.theme_txt));
        // The click saves THEME_ID 4 at once, but the check moves only after the list redraws,
        // hence the waitFor.
        row(rows, 4).performClick();
        assertEquals(4, SharedParametersService.getIntValue(themes, "THEME_ID"));
        waitFor(() -> text(row(rows, 0), R.id.theme_check).isEmpty());
        assertEquals("√", text(row(rows, 4), R.id.theme_check));

        // The open MainActivity must take colors[4][0] as its background, colors[4][1] for its
        // title and the light refresh icon.
        waitFor(() -> background(main, R.id.main_bg) == Constant.colors[4][0]);
        assertEquals(Constant.colors[4][1], ((TextView) main.findViewById(R.id.poem_Title)).getCurrentTextColor());
        assertEquals(R.mipmap.main_refresh_light, MainScreenTest.icon(main, R.id.main_refresh));
        // A detail screen opened after the pick reads the theme when it starts, so a plain assert
        // holds.
        PoemWordActivity word = PoemWordTest.read("海", SearchActivity.class);
        assertEquals(Constant.colors[4][0], background(word, R.id.pw_bg));

        // A second pick moves the check again, from row 4 to row 1.
        row(rows, 1).performClick();
        waitFor(() -> text(row(rows, 4), R.id.theme_check).isEmpty());
        assertEquals("√", text(row(rows, 1), R.id.theme_check));
    }

    @Test
    public void aPickedFontIsTakenByTheMainScreenAndTheDetail() {
        MainActivity main = main();
        MyFontActivity fonts = open(MyFontActivity.class, null);
        assertEquals("√", text(fonts, R.id.fontcheck0));
        click(fonts, R.id.fontLine1);
        assertEquals("", text(fonts, R.id.fontcheck0));
        assertEquals("√", text(fonts, R.id.fontcheck1));
        assertEquals(1, SharedParametersService.getIntValue(fonts, "FONT_ID"));
        // Font 1 shows as Typeface.SERIF on the main screen's content and title and on the detail
        // screen's content.
        waitFor(() -> ((TextView) main.findViewById(R.id.poem_content)).getTypeface() == Typeface.SERIF);
        assertEquals(Typeface.SERIF, ((TextView) main.findViewById(R.id.poem_Title)).getTypeface());
        PoemWordActivity word = PoemWordTest.read("海", SearchActivity.class);
        assertEquals(Typeface.SERIF, PoemWordTest.content(word).getTypeface());

        // After going back to font 0 the main screen must leave SERIF; the test does not pin which
        // typeface it takes instead.
        click(fonts, R.id.fontLine0);
        waitFor(() -> ((TextView) main.findViewById(R.id.poem_content)).getTypeface() != Typeface.SERIF);
    }
}
