/*
 * Lets the user write or change one note and stores it in the "UserInfo" preferences under one of
 * twenty keys, txt1 to txt20. onCreate puts the incoming note text into the field and starts
 * loading an interstitial ad. The save button and the back key both run save_data. save_data calls
 * save_shared to pick a slot and, on success, opens MainActivity and closes this screen. The save
 * button then tries to show the ad, which appears only if it has finished loading by then.
 */
package com.melreno.note;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Open_editor extends AppCompatActivity {


    EditText subject;
    /**
     * Set only in onCreate; a save does not update it, so every lookup compares slots against the
     * text the note had when opened.
     */
    String id;
    /**
     * One editor is made in onCreate and reused by every save; each put is followed by apply,
     * which commits asynchronously.
     */
    SharedPreferences.Editor editor;
    SharedPreferences shrdpref;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);


        // The ad is created and its load started when the screen opens, so it has time to load
        // before the user saves.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();



        subject= findViewById(R.id.subject);

        //////////////////////////////////
        // sharedpreferience instance
        ///////////////////////////////////
        shrdpref = getSharedPreferences("UserInfo", MODE_PRIVATE);
        editor = shrdpref.edit();
        /////////////////////////////////////////

        Intent i = getIntent();
        // The note's text at open doubles as its key, so save_shared finds the old slot by matching
        // content. Without the extra it is null and matches no slot, so the text goes to the first
        // empty one.
        id = i.getStringExtra("edite");

        subject.setText(id);

    }
    /**
     * Saves before trying the ad. The View parameter gives this the signature Android needs for an
     * XML onClick handler.
     */
    public void save(View v){
        save_data();
        showInterstitial();
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        return interstitialAd;
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * The request agent string only labels the request; it does not change which slot or note is
     * saved.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    public void save_data(){
        // Concatenating with "" turns the field's Editable into a plain String.
        String text = subject.getText()+"";

        Intent i = new Intent(this,MainActivity.class);
        // When every slot is taken, MainActivity is not started and this screen stays open with
        // the text still in the field.
        if (!save_shared(text)) return;

        startActivity(i);
        finish();
    }
    @Override
    public void onBackPressed() {
        // save_data may already have started MainActivity and finished this activity.
        // super.onBackPressed still runs afterwards, so with all slots full the screen closes
        // without the text being stored.
        save_data();
        super.onBackPressed();
    }
    // Stores the text in the slot that holds the note being edited, else in the first empty one
    public boolean save_shared(String sutext){
        // Example: opened with "milk" while txt3 holds "milk", so n = 3 matches and txt3 gets the
        // new text. If several slots hold the same text, only the lowest-numbered one changes.
        for (int n = 1; n <= 20; n++) {
            if (shrdpref.getString("txt" + n, "").equals(id)) {
                editor.putString("txt" + n, sutext);
                editor.apply();
                return true;
            }
        }
        // Else slots are tried from txt1 to txt20 for the first empty one. With all twenty filled
        // and none matching, nothing is written: a notice shows and false is returned.
        if(shrdpref.getString("txt1","").equals("") || shrdpref.getString("txt1","").equals(id)) {
            editor.putString("txt1", sutext);
            editor.apply();
        }else if(shrdpref.getString("txt2","").equals("") || shrdpref.getString("txt2","").equals(id)){
            editor.putString("txt2",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt3","").equals("") || shrdpref.getString("txt3","").equals(id)){
            editor.putString("txt3",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt4","").equals("") || shrdpref.getString("txt4","").equals(id)){
            editor.putString("txt4",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt5","").equals("") || shrdpref.getString("txt5","").equals(id)){
            editor.putString("txt5",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt6","").equals("") || shrdpref.getString("txt6","").equals(id)){
            editor.putString("txt6",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt7","").equals("") || shrdpref.getString("txt7","").equals(id)){
            editor.putString("txt7",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt8","").equals("") || shrdpref.getString("txt8","").equals(id)){
            editor.putString("txt8",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt9","").equals("") || shrdpref.getString("txt9","").equals(id)){
            editor.putString("txt9",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt10","").equals("") || shrdpref.getString("txt10","").equals(id)){
            editor.putString("txt10",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt11","").equals("") || shrdpref.getString("txt11","").equals(id)){
            editor.putString("txt11",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt12","").equals("") || shrdpref.getString("txt12","").equals(id)){
            editor.putString("txt12",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt13","").equals("") || shrdpref.getString("txt13","").equals(id)){
            editor.putString("txt13",sutext);
            editor.apply();

        }else if(shrdpref.getString("txt14","").equals("") || shrdpref.getString("txt14","").equals(id)){
            editor.putString("txt14",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt15","").equals("") || shrdpref.getString("txt15","").equals(id)){
            editor.putString("txt15",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt16","").equals("") || shrdpref.getString("txt16","").equals(id)){
            editor.putString("txt16",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt17","").equals("") || shrdpref.getString("txt17","").equals(id)){
            editor.putString("txt17",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt18","").equals("") || shrdpref.getString("txt18","").equals(id)){
            editor.putString("txt18",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt19","").equals("") || shrdpref.getString("txt19","").equals(id)){
            editor.putString("txt19",sutext);
            editor.apply();
        }else if(shrdpref.getString("txt20","").equals("") || shrdpref.getString("txt20","").equals(id)){
            editor.putString("txt20",sutext);
            editor.apply();
        }else{
            // Only this branch returns false; every branch that writes a slot falls through to
            // return true.
            Toast.makeText(this, R.string.notes_full, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
