/*
 * Builds a list from the private UserInfo preferences and hands one note's text to the Open_editor
 * activity under the extra edite, or no extra for a new note. The rows hold only texts, not slot
 * numbers, so the editor receives the text alone.
 */
package com.melreno.note;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher screen: lists the notes of the twenty preference slots, txt1 to txt20, and opens the
 * editor for one of them or for a new one.
 */
public class MainActivity extends AppCompatActivity {

    ListView list;
    SharedPreferences shrdpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        shrdpref = getSharedPreferences("UserInfo", MODE_PRIVATE);
        final ArrayList<String> notes = new ArrayList<String>();
        // Empty or missing slots are skipped, so rows close up the gaps: with txt1 A and txt3 B,
        // row 1 is B from slot 3.
        for (int n = 1; n <= 20; n++) {
            String s = shrdpref.getString("txt" + n, "");
            if (!s.equals("")) {
                notes.add(s);
            }
        }

        list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, notes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                open_editor(notes.get(position));
            }
        });
    }

    public void new_note(View v) {
        open_editor(null);
    }

    private void open_editor(String text) {
        Intent i = new Intent(this, Open_editor.class);
        // Leaving the extra out is what marks a new note rather than an edit.
        if (text != null) {
            i.putExtra("edite", text);
        }
        startActivity(i);
        // The list is read only in onCreate, so finishing here means the next launch rereads the
        // slots.
        finish();
    }
}
