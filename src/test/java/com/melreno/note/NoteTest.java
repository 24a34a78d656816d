/*
 * Robolectric tests that drive the launcher and the editor through their real intents. The tests
 * seed the same preference file the app reads. The edit helper opens the editor either from a
 * launcher row or from the New note button. The save helper then types text, presses Save, and
 * takes the intent the finished editor started. It feeds that intent to a fresh launcher, so each
 * check compares the rows shown after a round trip.
 */
package com.melreno.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    /**
     * Mode 0 is MODE_PRIVATE, the same file and mode MainActivity reads, so values committed here
     * appear in the launcher.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0);

    ListView list(Intent intent) {
        return (ListView) Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.list);
    }

    /**
     * Each row is followed by a semicolon, so an empty list gives "" and rows A and B give "A;B;".
     */
    String notes(ListView list) {
        String notes = "";
        for (int n = 0; n < list.getCount(); n++) {
            notes += list.getItemAtPosition(n) + ";";
        }
        return notes;
    }

    Intent next(Activity activity) {
        // Both screens finish when they start the next one. getNextStartedActivity removes the
        // intent it returns, so each intent is consumed once.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    // Opens the editor from the launcher: by the note at the row, or by the New note button for -1
    Open_editor edit(int row) {
        ListView list = list(null);
        // Takes the first child of the list's parent as the New note button.
        if (row < 0) {
            ((ViewGroup) list.getParent()).getChildAt(0).performClick();
        } else {
            shadowOf(list).performItemClick(row);
        }
        return Robolectric.buildActivity(Open_editor.class, next((Activity) list.getContext())).setup().get();
    }

    // Types the text, saves with the Save button and gives the notes that the next list shows
    String save(Open_editor editor, String text) {
        // Takes the second child of the field's parent as the Save button.
        editor.subject.setText(text);
        ((ViewGroup) editor.subject.getParent()).getChildAt(1).performClick();
        return notes(list(next(editor)));
    }

    @Test
    public void launcherListsNotesAndOpensEditor() {
        prefs.edit().putString("txt1", "A").putString("txt3", "B").commit();
        // txt2 is empty, so edit(1) below opens B from slot 3.
        assertEquals("A;B;", notes(list(null)));
        assertEquals("B", edit(1).subject.getText().toString());
        assertFalse(edit(-1).getIntent().hasExtra("edite"));
    }

    @Test
    public void newNoteSavedByButtonFillsFirstEmptySlotAndShowsAd() {
        prefs.edit().putString("txt1", "A").putString("txt3", "B").commit();
        // Slot 2 is the first empty one, so C is listed between A and B.
        assertEquals("A;C;B;", save(edit(-1), "C"));
        // The stub logs the unit id given to setAdUnitId when show runs.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub"));
        // An empty text still finishes the editor but adds no row.
        assertEquals("A;C;B;", save(edit(-1), ""));
    }

    @Test
    public void backKeySaves() {
        Open_editor editor = edit(-1);
        editor.subject.setText("A");
        editor.onBackPressed();
        assertEquals("A;", notes(list(next(editor))));
    }

    @Test
    public void newNoteIsNotWrittenWhenAllSlotsAreFull() {
        for (int n = 1; n <= 20; n++) {
            prefs.edit().putString("txt" + n, "N" + n).commit();
        }
        Open_editor editor = edit(-1);
        editor.subject.setText("X");
        ((ViewGroup) editor.subject.getParent()).getChildAt(1).performClick();
        // With all twenty slots taken, Save keeps the editor open, shows the notes_full toast and
        // stores nothing.
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.notes_full), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getAll().containsValue("X"));
    }

    @Test
    public void editedNoteStaysInItsOwnSlotAfterAnEarlierOneWasEmptied() {
        prefs.edit().putString("txt1", "A").putString("txt2", "B").commit();
        // Emptying A clears slot 1, so row 0 becomes B from slot 2. Saving C over it must rewrite
        // txt2 rather than fill the now empty txt1.
        assertEquals("B;", save(edit(0), ""));
        assertEquals("C;", save(edit(0), "C"));
        assertEquals("C", prefs.getString("txt2", ""));
    }
}
