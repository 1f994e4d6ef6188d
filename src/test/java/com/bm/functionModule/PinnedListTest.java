/*
 * Robolectric tests of the pinned-section list demo. open() starts the demo menu, clicks a button
 * and builds the activity recorded in the started intent. rows() renders every adapter row to text
 * and joins the rows with "|", and search() sets the SearchView query and rereads the rows. Each
 * test checks the full grouped list and several searches, and confirms that an empty query
 * restores the full list.
 */
package com.bm.functionModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Pinned-section demo: the three screens from its menu, their sections and live search. */
@RunWith(RobolectricTestRunner.class)
public class PinnedListTest {

    /** The phone's contacts for the run: name, number, photo id, contact id. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The selection, arguments and order are ignored; the same six rows always come back
            // in this order. MatrixCursor.addRow throws if a row's length differs from the
            // projection's column count, so four columns are expected.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"张三", "13800000001", 0, 1});
            c.addRow(new Object[] {"李四", "13800000002", 0, 2});
            // A contact with an empty number; it is absent from the expected list, so such
            // contacts are dropped.
            c.addRow(new Object[] {"无号码", "", 0, 3});
            c.addRow(new Object[] {"王五", "13800000003", 0, 4});
            // A Latin name, which must group under its own first letter, "A".
            c.addRow(new Object[] {"Alice", "5550100", 0, 5});
            // A second 张 contact, which must follow 张三 inside the Z section.
            c.addRow(new Object[] {"张伟", "13800000004", 0, 6});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports successful creation, so the provider can be registered.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Starts the demo menu, taps a button and starts the screen it asks for. */
    private static Activity open(int button) throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // The click only records the intent; the target activity is built here from the intent's
        // class name. asSubclass throws if that class is not an Activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Each row's texts as shown: a title row "Z", a contact row "张三 13800000001". */
    private static String rows(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.list);
        List<String> out = new ArrayList<String>();
        // getView with a null convertView builds a fresh row for each position, so rows are read
        // even if they are never laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return String.join("|", out);
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            // The trailing space separates texts within a row; rows() trims the last one.
            return ((TextView) v).getText() + " ";
        }
        String s = "";
        // Views that are neither TextViews nor groups contribute an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    private static String search(Activity a, String text) {
        ((SearchView) a.findViewById(R.id.search_view)).setQuery(text, false);
        return rows(a);
    }

    @Test
    public void contactsGroupedByPinyinInitialAndSearched() throws Exception {
        // The provider must be registered before the screen opens and queries contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity a = open(R.id.ted_pinnedlistview_contacts);
        // Sections appear in letter order A, L (李), W (王), Z (张), and 无号码 is missing.
        String all = "A|Alice 5550100|L|李四 13800000002|W|王五 13800000003|Z|张三 13800000001|张伟 13800000004";
        assertEquals(all, rows(a));
        // Results follow a single "搜索结果" title row; both 张 contacts match the character.
        assertEquals("搜索结果|张三 13800000001|张伟 13800000004", search(a, "张"));
        // "L" matches 李四 by its pinyin initial, since the letter is not in the row's text.
        assertEquals("搜索结果|李四 13800000002", search(a, "L"));
        // With no match only the title row remains.
        assertEquals("搜索结果", search(a, "赵"));
        assertEquals(all, search(a, ""));
    }

    @Test
    public void countriesGroupedByPinyinInitialAndSearched() throws Exception {
        Activity a = open(R.id.ted_pinnedlistview_city);
        String all = rows(a);
        // Checks the D, E and F sections and the order of entries inside them.
        assertEquals(true, all.contains("|D|德国|丹麦|E|俄罗斯|F|法国|芬兰|菲律宾|G|"));
        assertEquals(true, all.endsWith("|Z|中国|智利"));
        // A substring match across sections; results keep the sections' letter order: D, F, H, M,
        // T, Y, Z.
        assertEquals("搜索结果|德国|法国|韩国|美国|泰国|英国|中国", search(a, "国"));
        // A letter matches every entry whose pinyin initial it is: the whole F section.
        assertEquals("搜索结果|法国|芬兰|菲律宾", search(a, "F"));
        assertEquals(all, search(a, ""));
    }

    @Test
    public void generatedSectionsAndSubstringSearch() throws Exception {
        Activity a = open(R.id.ted_pinnedlistview_simple);
        String all = rows(a);
        assertEquals(true, all.startsWith("title0|con00|con01|con02|con03|con04|title1|con10|"));
        assertEquals(true, all.endsWith("|title9|con90|con91|con92|con93|con94"));
        // The list has 10 sections of one title plus 5 entries each, so 10 × 6 = 60 rows.
        assertEquals(60, all.split("\\|").length);
        assertEquals("搜索结果|con30|con31|con32|con33|con34", search(a, "con3"));
        // Entries containing "4" match: con?4 in each of the 10 sections plus con40 to con44, with
        // con44 counted once, giving 14. title4 is absent, so section titles are not matched.
        assertEquals("搜索结果|con04|con14|con24|con34|con40|con41|con42|con43|con44|con54|con64|con74|con84|con94", search(a, "4"));
        assertEquals(all, search(a, ""));
    }
}
