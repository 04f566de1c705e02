/*
 * Hosts the app's navigation drawer and swaps top-level screens into one fragment container.
 * onCreate starts a background thread that loads every content list from the database into static
 * fields of AppUtils. It then builds the five screen fragments once, shows the test screen, and
 * wires up the drawer toggle and navigation listener. A drawer selection either replaces the
 * container's fragment and retitles the activity, or hands off to the store, email or privacy
 * screen. Back first closes an open drawer, then asks for a rating until the user has tapped rate
 * once, and after that asks for exit confirmation.
 */
package com.tortator.ieltspreparation.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.drawer.CardDrawerLayout;
import com.tortator.ieltspreparation.fragments.EssentialWordsTabsFragment;
import com.tortator.ieltspreparation.fragments.IdiomPhraseFragment;
import com.tortator.ieltspreparation.fragments.IdiomPhraseTabsFragment;
import com.tortator.ieltspreparation.fragments.IrregularVerbsFragment;
import com.tortator.ieltspreparation.fragments.TestModeFragment;
import com.tortator.ieltspreparation.data.DatabaseAdapter;
import com.tortator.ieltspreparation.util.AppUtils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each screen fragment is created once in initFragments and reused on every drawer selection,
     * so switching back to a screen shows the same instance.
     */
    private EssentialWordsTabsFragment wordsFragment = null;
    private TestModeFragment testFragment = null;
    private IdiomPhraseFragment idiomsFragment = null;
    private IdiomPhraseTabsFragment phrasalVerbsFragment = null;
    private IrregularVerbsFragment irregularVerbsFragment = null;
    /**
     * Assigned in onCreate after the first fragment is shown; onBackPressed and
     * onNavigationItemSelected both use it.
     */
    private CardDrawerLayout drawerLayout;

    /**
     * Only fills fields that are still null, so calling it again keeps the existing fragments.
     */
    private void initFragments() {
        if (testFragment == null) {
            testFragment = TestModeFragment.newInstance();
        }

        if (wordsFragment == null) {
            wordsFragment = EssentialWordsTabsFragment.newInstance();
        }

        if (idiomsFragment == null) {
            idiomsFragment = IdiomPhraseFragment.newInstance();
        }

        if (phrasalVerbsFragment == null) {
            phrasalVerbsFragment = IdiomPhraseTabsFragment.newInstance();
        }

        if (irregularVerbsFragment == null) {
            irregularVerbsFragment = IrregularVerbsFragment.newInstance();
        }
    }

    /**
     * Prepares the database with createDatabase and then openDatabase, reads each content table
     * into the matching static list in AppUtils, and closes it. Idioms and phrasal verbs come from
     * the same queryPhrases call with different table names.
     */
    private void loadData() {
        // These five fields hold empty lists rather than null until the reads below replace them.
        AppUtils.idioms = new ArrayList<>();
        AppUtils.phrasalVerbs = new ArrayList<>();
        AppUtils.irregularVerbs = new ArrayList<>();
        AppUtils.questions = new ArrayList<>();
        AppUtils.essays = new ArrayList<>();

        final DatabaseAdapter dbAdapter = new DatabaseAdapter(MainActivity.this);
        dbAdapter.createDatabase();
        dbAdapter.openDatabase();
        AppUtils.questions = dbAdapter.getQuestions();
        AppUtils.essays = dbAdapter.getEssays();
        AppUtils.writingTask1 = dbAdapter.getWritingTask1();
        AppUtils.writingTask2 = dbAdapter.getWritingTask2();
        AppUtils.ieltsWords = dbAdapter.getIeltsWords();
        AppUtils.idioms = dbAdapter.queryPhrases("idioms_new");
        AppUtils.phrasalVerbs = dbAdapter.queryPhrases("phrasalverb_new");
        AppUtils.irregularVerbs = dbAdapter.getIrregularVerbs();
        dbAdapter.close();
    }

    /**
     * Replaces whatever is in the container and commits the given transaction. A transaction can
     * be committed only once, so each caller must pass a fresh one.
     */
    public void showFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // A new transaction is begun for each selection; items that show no fragment leave it
        // uncommitted.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (id == R.id.nav_test) {
            showFragment(transaction, testFragment);
            setTitle(getResources().getString(R.string.app_name));
        } else if (id == R.id.nav_words) {
            showFragment(transaction, wordsFragment);
            setTitle(getResources().getString(R.string.ielts_words));

        } else if (id == R.id.nav_idioms) {
            showFragment(transaction, idiomsFragment);
            setTitle(getResources().getString(R.string.english_idioms));

        } else if (id == R.id.nav_phrasal) {
            showFragment(transaction, phrasalVerbsFragment);
            setTitle(getResources().getString(R.string.phrasal_verbs));

        } else if (id == R.id.nav_irregular) {
            showFragment(transaction, irregularVerbsFragment);
            setTitle(getResources().getString(R.string.irregular));

        } else if (id == R.id.nav_rate) {
            // Rate and feedback return right away and leave the drawer open, while privacy and the
            // fragment items fall through to close it.
            AppUtils.openStorePage(this);
            return true;

        } else if (id == R.id.nav_feedback) {
            AppUtils.sendFeedbackEmail(this);
            return true;

        } else if (id == R.id.nav_privacy) {
            Intent i = new Intent(this, PrivacyActivity.class);
            startActivity(i);
            // Privacy opens as a separate activity using the slide-in-left animation pair.
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Shown by onBackPressed while the notRatedApp preference is missing or true. Rate records the
     * rating and opens the store page; quit closes the app without recording anything.
     */
    public void showRatingDialog() {
        final String message = getResources().getString(R.string.rating_confirmation);

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setContentView(R.layout.rating_dialog);
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(message);

        TextView rate = (TextView) dialog.findViewById(R.id.bt_rate);
        TextView quit = (TextView) dialog.findViewById(R.id.bt_exit);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }

                // Writing false here makes later back presses go to showExitDialog instead of this
                // dialog. The quit button leaves the flag alone, so the rating prompt returns the
                // next time.
                SharedPreferences prefs = getSharedPreferences("PREFERENCE_EXIT_APP", MODE_PRIVATE);
                prefs.edit().putBoolean("notRatedApp", false).apply();

                AppUtils.openStorePage(MainActivity.this);
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // Not shown once the activity is finishing, because its window is being torn down.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void showExitDialog() {
        final String message = getResources().getString(R.string.exit_confirmation);

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setContentView(R.layout.exit_dialog);
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(message);

        TextView yesBtn = (TextView) dialog.findViewById(R.id.bt_yes);
        TextView noBtn = (TextView) dialog.findViewById(R.id.bt_no);

        // Yes ends the activity, while no only closes the dialog and leaves the user on the
        // current screen.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {

        // close nav drawer if opened
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);

        } else {
            SharedPreferences prefs = getSharedPreferences("PREFERENCE_EXIT_APP", MODE_PRIVATE);
            // Defaults to true, so a fresh install gets the rating dialog on its first back press
            // out of the app.
            boolean notRatedApp = prefs.getBoolean("notRatedApp", true);
            if (notRatedApp) {
                showRatingDialog();

            } else {
                showExitDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data loading runs off the main thread, so the layout and fragments below are set up
        // without waiting for the database reads.
        new Thread() {
            @Override
            public void run() {
                super.run();
                loadData();
            }
        }.start();

        setContentView(R.layout.activity_main_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must run before the transaction below, which needs testFragment to be non-null.
        initFragments();

        setTitle(getResources().getString(R.string.app_name));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, testFragment);
        transaction.commit();

        drawerLayout = (CardDrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The content scale, corner radius and elevation are all set for the start-side drawer,
        // the same side the toggle and closeDrawer calls use.
        drawerLayout.setContentScale(Gravity.START, 0.90f);

        drawerLayout.setCornerRadius(Gravity.START, 35.0f);

        drawerLayout.setContentElevation(Gravity.START, 20.0f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes a View so it can act as a click handler. It forwards the clicked view's id to the test
     * fragment, and does nothing if that fragment has not been created.
     */
    public void onModeClick(View view) {
        if (testFragment != null) {
            testFragment.onModeClick(view.getId());
        }
    }
}
