/*
 * Runs FatawyActivity under Robolectric with a type extra and reads its RecyclerView rec_index.
 * The expected counts and texts come from the bundled fatawy asset: six rows in all, two of type
 * الصيام, and at least two each for الزكاة and الصلاة. The tests cover filtering by type, search,
 * opening a fatwa and going back, copying, and recolouring.
 */
package com.talrivio.almoslim.likoulimoslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivio.almoslim.likoulimoslim.other.ContentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FatawyActivityTest {
    /**
     * setup() drives create, start and resume, so rows are laid out when the test reads them.
     * putExtra with a null type still reads back as null, which asks for every fatwa.
     */
    private static FatawyActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatawyActivity.class).putExtra(Intent.EXTRA_TEXT, type);
        return Robolectric.buildActivity(FatawyActivity.class, intent).setup().get();
    }

    private static RecyclerView list(FatawyActivity activity) {
        return activity.findViewById(R.id.rec_index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTypesFatawyOrAllWithoutType() {
        RecyclerView list = list(start("الصيام"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ما حكم من أكل ناسيا في رمضان؟", text(list.getChildAt(0), R.id.tv_question));
        assertEquals("هل يفطر المريض في رمضان؟", text(list.getChildAt(1), R.id.tv_question));
        // A null type lists all six rows.
        assertEquals(6, list(start(null)).getAdapter().getItemCount());
    }

    @Test
    public void searchMatchesNormalizedTextAndEmptyQueryRestoresAll() {
        FatawyActivity activity = start(null);
        TextView query = activity.findViewById(androidx.appcompat.R.id.search_src_text);
        RecyclerView list = list(activity);
        // Setting the search field's text fires onQueryTextChange, which filters the full list on
        // each call.
        query.setText("الافطار");
        assertEquals(1, list.getAdapter().getItemCount());
        // The typed fatha and damma are removed by normalize, so this matches the plain word in
        // the question about the sick person.
        query.setText("المَرِيضُ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("هل يفطر المريض في رمضان؟", text(list.getChildAt(0), R.id.tv_question));
        // An empty query brings back all six rows.
        query.setText("");
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void normalizeDropsDiacriticsAndTatweelAndUnifiesAlef() {
        // Three alef forms become bare alef, and fatha, kasra, tatweel, the three tanwin marks,
        // damma, shadda and sukun are dropped, leaving alef, alef, alef, lam, ba.
        assertEquals("\u0627\u0627\u0627\u0644\u0628",
                ContentUtil.normalize("\u0623\u064E\u0625\u0650\u0622\u0644\u0640\u0628\u064B\u064C\u064D\u064F\u0651\u0652"));
    }

    @Test
    public void tapShowsTheFatwaBackShowsTheListThenLeaves() {
        FatawyActivity activity = start("الزكاة");
        RecyclerView list = list(activity);
        list.getAdapter().notifyDataSetChanged();
        // This click happens before the main looper idles, and the list is still shown after it.
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the click on row 1 hides the list and shows the fatwa in the container:
        // child 1 is the question, child 2 the answer.
        list.getChildAt(1).performClick();
        ViewGroup container = activity.findViewById(R.id.lay_index_container);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("من هم مستحقو الزكاة؟", ((TextView) container.getChildAt(1)).getText().toString());
        assertEquals("هم الأصناف الثمانية المذكورة في سورة التوبة.", ((TextView) container.getChildAt(2)).getText().toString());
        // The first back returns to the list without finishing. Only the second back finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyPutsTheRowsAnswerOnTheClipboard() {
        FatawyActivity activity = start("الصلاة");
        // The copy icon on row 1 copies that row's answer, not row 0's.
        list(activity).getChildAt(1).findViewById(R.id.img_copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("نعم، يجوز للمسافر الجمع بين الظهر والعصر وبين المغرب والعشاء.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void colourOkRecoloursOnlyThatRowsAnswer() {
        FatawyActivity activity = start("الصلاة");
        RecyclerView list = list(activity);
        list.getChildAt(0).findViewById(R.id.img_pick_color).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int colour = activity.getColor(R.color.colorPrimaryDark);
        assertEquals(colour, answerColour(list, 0));
        assertNotEquals(colour, answerColour(list, 1));
        // After a rebind, row 0 loses the colour as well, so the chosen colour lives only on the
        // bound view and not in the adapter's data.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(colour, answerColour(list, 0));
        assertNotEquals(colour, answerColour(list, 1));
    }

    private static int answerColour(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_answer)).getCurrentTextColor();
    }
}
