/*
 * Runs one timed multiple-choice quiz. onCreate loads every question from DBAdapter, shuffles them
 * and wires four answer buttons and a next button, then mulaiQuiz shows the first question and
 * starts one countdown for the whole session. An answer click scores the choice through getAnswer,
 * shows the correct answer and locks all four choices until next is pressed. Next then loads the
 * following question or, once the list is used up, shows a loaded interstitial whose close
 * callback calls next_button. The result reaches ResultActivity from next_button or from the
 * timer's onFinish, while the back key can return to KategoriActivity instead.
 */
package com.evlatec.kuisislamicerdas.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.kuisislamicerdas.R;
import com.evlatec.kuisislamicerdas.entity.Quiz;
import com.evlatec.kuisislamicerdas.helper.GameHelper;
import com.evlatec.kuisislamicerdas.util.DBAdapter;
import com.evlatec.kuisislamicerdas.util.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    private TextView soal;
    private TextView txtScore;
    private TextView timer;
    private TextView txtjawabanbenar;
    private TextView user;

    // buat dapat kategori pilihan user
    public static String kategori;

    /**
     * Used only in next_button, where mTime is replaced by this value minus mTime.
     */
    private static final int second = 90;

    // durasi quiz dalam milidetik (30 menit)
    private static final int durasi = 1800000;

    private static final int milisecond = 20000;

    private static final String TAG = MainActivity.class.getName();

    // set global vars
    private int mScore = 0;
    /**
     * Whole seconds left on the countdown, rewritten on every tick; onFinish sends it as "time".
     */
    private int mTime = 0;
    /**
     * Index of the next question to show: setupSoal reads mListQuiz at this index and then
     * increments it, so after the tenth question is shown it holds 10.
     */
    private int currentSoal = 0;

    /**
     * getAnswer reuses PesanCek for every right or wrong message through ShowToast.
     */
    Toast PesanCek, PesanKosong;

    private Quiz mQuiz;
    private DBAdapter mDb;
    private RadioGroup rg_answer;
    private Button btnNext;
    private Button btn_A;
    private Button btn_B;
    private Button btn_C;
    private Button btn_D;
    LinearLayout lljawabanbenar;

    private CountDownTimer mCountDownTimer;
    private List<Quiz> mListQuiz;

    AdView adView;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    /**
     * Hides the next button together with the correct-answer text and its container, so a fresh
     * question shows only the four choices; show_next reverses all three.
     */
    public void hidden_next() {

        btnNext.setVisibility(View.GONE);
        txtjawabanbenar.setVisibility(View.GONE);
        lljawabanbenar.setVisibility(View.GONE);
    }

    public void show_next() {

        btnNext.setVisibility(View.VISIBLE);
        txtjawabanbenar.setVisibility(View.VISIBLE);
        lljawabanbenar.setVisibility(View.VISIBLE);
    }

    /**
     * Locks the choices after one is picked, so a question is scored at most once; the next button
     * calls enable_btn before loading the following question.
     */
    public void disable_btn() {
        btn_A.setEnabled(false);
        btn_B.setEnabled(false);
        btn_C.setEnabled(false);
        btn_D.setEnabled(false);
    }

    public void enable_btn() {
        btn_A.setEnabled(true);
        btn_B.setEnabled(true);
        btn_C.setEnabled(true);
        btn_D.setEnabled(true);
    }

    ActionBar actionBar;
    List<String> testDevices = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        actionBar = getSupportActionBar();

        // Iklan
        testDevices.add("YOUR_TEST_DEVICE_ID");
        testDevices.add(getString(R.string.device_id));

        MobileAds.initialize(this, getString(R.string.app_id));
        // Child-directed treatment, a G maximum content rating and the test device list apply to
        // later ad requests, so this is set before requestAds first runs.
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .setTestDeviceIds(testDevices)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adView = findViewById(R.id.ads_main);

        // setup interstitial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.iklan_interstitial));
        // When the end-of-quiz interstitial is dismissed, a new ad is requested and next_button
        // opens the result screen; on this path the result comes only from here.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                requestAds();
                next_button();
            }
        });

        // The first load starts here, so an interstitial can be ready by the time the last
        // question is answered.
        requestAds();

        // initialize sounds
        GameHelper.InitSounds(this,    new String[] {"klik", "benar","salah","bantuan"});

        // ambil data dari kategori activity
        kategori = getIntent().getExtras().getString("tf_kategori");
        // Every question from getAllSoal is shuffled in place, so the order differs per session;
        // the list size decides when next ends the quiz.
        mDb = DBAdapter.getInstance(this);
        mListQuiz = mDb.getAllSoal() ;
        Collections.shuffle(mListQuiz);

        // setting view
        setupView();

        // mulai quiz
        mulaiQuiz();

        // Runs after setupView has found the views; the next controls stay hidden until an answer
        // is chosen.
        hidden_next();

        // proses jawaban
        btn_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAnswer scores the text currently on the button, then the picked button alone
                // is recoloured blue or red from comparing that text with the correct answer.
                getAnswer(btn_A.getText().toString());
                show_next();
                disable_btn();

                txtjawabanbenar.setText("Jawaban : "+mQuiz.getJawaban_benar());
                if (mQuiz.getJawaban_benar().equals(btn_A.getText())) {
                    btn_A.setBackgroundResource(R.drawable.button_blue);
                } else {
                    btn_A.setBackgroundResource(R.drawable.button_red);
                }
            }
        });

        btn_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as for button A, applied to B.
                getAnswer(btn_B.getText().toString());
                show_next();
                disable_btn();
                txtjawabanbenar.setText("Jawaban : "+mQuiz.getJawaban_benar());
                if (mQuiz.getJawaban_benar().equals(btn_B.getText())) {
                    btn_B.setBackgroundResource(R.drawable.button_blue);
                } else {
                    btn_B.setBackgroundResource(R.drawable.button_red);
                }
            }
        });

        btn_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as for button A, applied to C.
                getAnswer(btn_C.getText().toString());
                show_next();
                disable_btn();
                txtjawabanbenar.setText("Jawaban : "+mQuiz.getJawaban_benar());
                if (mQuiz.getJawaban_benar().equals(btn_C.getText())) {
                    btn_C.setBackgroundResource(R.drawable.button_blue);
                } else {
                    btn_C.setBackgroundResource(R.drawable.button_red);
                }


            }
        });

        btn_D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as for button A, applied to D.
                getAnswer(btn_D.getText().toString());
                show_next();
                disable_btn();
                txtjawabanbenar.setText("Jawaban : "+mQuiz.getJawaban_benar());
                if (mQuiz.getJawaban_benar().equals(btn_D.getText())) {
                    btn_D.setBackgroundResource(R.drawable.button_blue);
                } else {
                    btn_D.setBackgroundResource(R.drawable.button_red);
                }

            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // currentSoal already points past the shown question, so with 20 questions, once
                // the 20th is shown it equals 20 and the else branch ends the quiz.
                if (currentSoal < mListQuiz.size()) {
                    hidden_next();

                    enable_btn();
                    setupSoal();
                    // Resets the blue or red colour left by the previous answer.
                    btn_A.setBackgroundResource(R.drawable.button_yellow);
                    btn_B.setBackgroundResource(R.drawable.button_yellow);
                    btn_C.setBackgroundResource(R.drawable.button_yellow);
                    btn_D.setBackgroundResource(R.drawable.button_yellow);

                } else {

                    // If no interstitial has loaded, the result screen opens at once; otherwise it
                    // opens from onAdClosed.
                    if (mInterstitialAd.isLoaded())
                    {
                        mInterstitialAd.show();
                    }
                    else
                    {
                        next_button();
                    }
                }

            }
        });


    }


    /**
     * Cancels the countdown first so its onFinish cannot open a second ResultActivity, then sends
     * score and kategori and finishes this activity so back does not return to the finished quiz.
     */
    private void next_button() {
        mCountDownTimer.cancel();

        mTime = second - mTime;

        Bundle b = new Bundle();
        b.putInt("score", mScore);
        b.putString("kategori", kategori);

        Intent i = new Intent(this, ResultActivity.class);
        i.putExtras(b);
        startActivity(i);
        finish();
    }



    /**
     * The first question is shown before the timer starts; the timer covers the whole quiz, not
     * one question.
     */
    private void mulaiQuiz() {
        setupSoal();
        setupTimer();
    }


    private void setupTimer () {
        // One 30-minute countdown for the whole quiz with one-second ticks. It is cancelled when
        // the quiz ends through next_button or is left with "Ya".
        mCountDownTimer = new CountDownTimer(durasi, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining milliseconds into hours, minutes and seconds: 1,799,000 ms
                // gives 0 h, 29 min and 1,799 - 29*60 = 59 s, shown as 00:29:59.
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                timer.setText(hms);
                // Truncates to whole seconds, so 1,799,000 ms stores 1799.
                mTime = (int) (millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                // Reached only if the countdown was not cancelled; it opens ResultActivity itself,
                // so a quiz that runs out of time skips the interstitial.
                timer.setText("0");
                Toast.makeText(MainActivity.this, "Waktu anda telah habis.", Toast.LENGTH_SHORT).show();

                // Like next_button, this sends "kategori"; it also sends "time".
                Bundle b = new Bundle();
                b.putInt("score", mScore);
                b.putInt("time", mTime);
                b.putString("kategori", kategori);

                Intent i = new Intent(MainActivity.this, ResultActivity.class);
                i.putExtras(b);
                startActivity(i);
                finish();
            }
        };
        mCountDownTimer.start();
    }


    /**
     * Precondition: currentSoal is below mListQuiz.size(). The next button checks this, but
     * mulaiQuiz calls it directly, so with an empty list get(0) throws IndexOutOfBoundsException.
     */
    private void setupSoal () {
        Utils.TRACE(TAG, "Soal ke - " + currentSoal );
        Utils.TRACE(TAG, "Size - " + mListQuiz.size() );

        rg_answer.clearCheck();

        mQuiz = mListQuiz.get(currentSoal);
        // The number is one-based, so currentSoal 0 appears as "Soal Ke - 1".
        actionBar.setTitle(kategori + " : Soal Ke - " + (currentSoal+1) + " Dari "+20);
        soal.setText(mQuiz.getSoal());
        btn_A.setText(mQuiz.getJawaban_a());
        btn_B.setText(mQuiz.getJawaban_b());
        btn_C.setText(mQuiz.getJawaban_c());
        btn_D.setText(mQuiz.getJawaban_d());
        // Incremented last, so the next button's size check sees how many questions have already
        // been shown.
        currentSoal++;
    }


    /**
     * Finds every view the quiz uses; it must run before setupSoal, hidden_next or any listener
     * touches them.
     */
    private void setupView() {

        // setup toast
        PesanCek = new Toast(MainActivity.this);
        PesanKosong = new Toast(MainActivity.this);
        soal = findViewById(R.id.txtSoal);
        txtScore = findViewById(R.id.txtScore);
        timer = findViewById(R.id.timer);

        txtjawabanbenar = findViewById(R.id.txtjawabanbenar);
        lljawabanbenar = findViewById(R.id.lljawabanbenar);

        txtScore.setText("Score : " + mScore);
        btn_A = findViewById(R.id.rb_A);
        btn_B = findViewById(R.id.rb_B);
        btn_C = findViewById(R.id.rb_C);
        btn_D = findViewById(R.id.rb_D);
        rg_answer = findViewById(R.id.rgAnswer);
        btnNext = findViewById(R.id.btnNext);

    }


    /**
     * Matches the chosen text exactly against the correct answer. A match adds 5, so 20 correct
     * answers give 100, and updates the score text; either way a toast and a sound follow.
     */
    private void getAnswer (String answer) {

        if (mQuiz.getJawaban_benar().equals(answer)) {
            mScore = mScore + 5;
            txtScore.setText("Score : " + mScore);

            ShowToast(PesanCek, "Jawaban anda benar", Gravity.CENTER, new Point(0,-50));
            GameHelper.playSound(getApplicationContext(), "benar");
        } else {
            ShowToast(PesanCek, "Jawaban anda salah", Gravity.CENTER, new Point(0,-50));
            GameHelper.playSound(getApplicationContext(), "salah");
        }

    }


    /**
     * The dialog cannot be dismissed by touching outside it. "Ya" cancels the countdown before
     * leaving, so onFinish cannot open ResultActivity later, and "Tidak" only closes the dialog
     * while the timer keeps running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Anda yakin ingin mengakhiri kuis ini?");
            builder.setTitle("Kuis Islam")
                    .setCancelable(false)
                    .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            mCountDownTimer.cancel();

                            Intent i = new Intent(getApplicationContext(), KategoriActivity.class);
                            startActivity(i);
                            finish();
                        }
                    })
                    .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    })
                    .show();
            // The back key is consumed, so only the dialog decides whether the quiz ends.
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Inflates custompesan, writes the message into its toast_text view, and shows it on the given
     * toast at the given gravity and offset; getAnswer passes centre with a y offset of -50.
     */
    void ShowToast(Toast toast, String pesan, int gravity, Point point) {
        //--------- implementasi hack toast ------------//
        final LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.custompesan, findViewById(R.id.toast_layout_root));

        TextView tv = layout.findViewById(R.id.toast_text);
        tv.setText(pesan);

        toast.setGravity(gravity, point.x, point.y);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        if (!toast.getView().isShown()) {
            toast.show();
        }
    }

    /**
     * Builds one request with the is_designed_for_families extra for the AdMob adapter and loads
     * both the interstitial and the banner with it. It runs at start and again after each
     * interstitial closes, because a shown interstitial must be loaded again before the next show.
     */
    private void requestAds()
    {

        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", true);

        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mInterstitialAd.loadAd(adRequest);
        adView.loadAd(adRequest);
    }

}
