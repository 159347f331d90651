/*
 * Follows a note through the notes tab: picking a weather and a date, writing and saving it, then
 * finding and deleting it in the history list. It also checks that the tab keeps working after the
 * main screen is recreated, and that going on without a date is refused. Notes are stored under
 * ThreeMainFragment.NOTE_TYPE, and the test checks that through the note DAO.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.travel.one.dao.MyDatabase;
import com.travel.one.ui.mime.main.MainActivity;
import com.travel.one.ui.mime.main.fra.ThreeMainFragment;
import com.travel.one.ui.mime.note.NoteActivity;
import com.travel.one.ui.mime.note.NoteDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class NotesTest extends AppTestBase {

    @Test
    public void aNoteIsWrittenForTheWeatherAndDateThenListedAndDeleted() throws Exception {
        MainActivity main = startMain();
        View notes = tab(main, 2);
        // Weather item 1 is expected to carry the text 多云 on to the writing screen.
        clickItem(notes, R.id.ry, 1);
        notes.findViewById(R.id.ll_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        // Months here start at zero, so month 2 is shown as 3月 in the time text.
        picker.updateDate(2024, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextView) notes.findViewById(R.id.tv_day)).length() > 0);
        // The confirm button goes on only because a date was set. Without one it shows a toast
        // instead, as the last test checks.
        notes.findViewById(R.id.iv_ok).performClick();

        NoteActivity write = next(main, NoteActivity.class);
        assertEquals("多云", ((TextView) write.findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("2024年3月7日", ((TextView) write.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) write.findViewById(R.id.et_note)).setText("雨后的山路");
        write.findViewById(R.id.tv_save).performClick();
        // Saving writes exactly one note of NOTE_TYPE.
        assertEquals(1, MyDatabase.getInstance(main).noteDao().queryType(ThreeMainFragment.NOTE_TYPE).size());

        notes.findViewById(R.id.tv_history).performClick();
        NoteDetailActivity history = next(main, NoteDetailActivity.class);
        View list = history.findViewById(android.R.id.content);
        View row = clickItem(list, R.id.ry, 0);
        assertEquals("雨后的山路", ((TextView) row.findViewById(R.id.tv_note_msg)).getText().toString());
        assertEquals("2024年3月7日", ((TextView) row.findViewById(R.id.tv_note_time)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        // Deleting from the history list needs the confirm dialog. The row and the stored note
        // must then both be gone.
        waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(list, R.id.ry) == 0);
        assertEquals(0, MyDatabase.getInstance(main).noteDao().queryType(ThreeMainFragment.NOTE_TYPE).size());
    }

    @Test
    public void theNotesTabStillWorksOnceTheMainScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> controller = startMainController();
        // After recreation the tab fragments are rebuilt. The history button must still pass
        // NOTE_TYPE as the type extra.
        controller.recreate();
        MainActivity main = controller.get();
        waitForTabs(main);
        tab(main, 2).findViewById(R.id.tv_history).performClick();
        assertEquals(ThreeMainFragment.NOTE_TYPE, started(main, NoteDetailActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void goingOnWithoutADateIsRefused() throws Exception {
        MainActivity main = startMain();
        tab(main, 2).findViewById(R.id.iv_ok).performClick();
        assertEquals("请填入日期", ShadowToast.getTextOfLatestToast());
        // A null intent proves the refusal started no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
