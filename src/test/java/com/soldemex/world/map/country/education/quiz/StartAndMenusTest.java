/*
 * Drives the home menu, the mode menus, settings and about by clicking their views and reading the
 * intents they start. click returns the next started intent, and assertStarts checks its target
 * class and league extra, expecting null where a screen opens without one. The settings tests read
 * the same preferences the games write, seeded before the activity starts.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenusTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /** Clicks the view and returns the intent of the screen it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing, which makes assertStarts fail on
        // getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarts(Intent intent, Class<?> screen, String league) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null league means the intent must carry no league extra at all.
        assertEquals(league, intent.getStringExtra("league"));
    }

    @Test
    public void homeMenuOpensEachScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        // buttons and screens are paired by index.
        int[] buttons = {R.id.playButton, R.id.removeAdsButton, R.id.statisticsButton, R.id.settingsButton,
                R.id.recordsButton, R.id.getHintsButton, R.id.aboutButton};
        Class<?>[] screens = {ChooseMode.class, RemoveAds.class, Statistics.class, Settings.class, Records.class,
                GetHints.class, About.class};
        for (int i = 0; i < buttons.length; i++) {
            assertStarts(click(main, buttons[i]), screens[i], null);
        }
    }

    @Test
    public void freshStartLeavesShowAdsAloneWhenBillingIsUnavailable() {
        // Stored as false so the test can see whether start-up overwrites it.
        prefs().edit().putBoolean("showAds", false).apply();

        Robolectric.setupActivity(MainActivity.class);
        // Advances the main looper 5 seconds so that work posted during start-up has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(MainActivity.adsRemoved);
        // The default here is true, so reading false proves the stored false was kept, not just
        // missing.
        assertFalse(prefs().getBoolean("showAds", true));
    }

    @Test
    public void modeMenusStartEachGameWithItsLeague() {
        ChooseMode menu = Robolectric.setupActivity(ChooseMode.class);
        assertStarts(click(menu, R.id.mapAnswers), PlayMapAnswers.class, "Map Answers");
        assertStarts(click(menu, R.id.mapFlags), PlayMapFlags.class, "Map Flags");
        assertStarts(click(menu, R.id.oceansSea), PlayOceansSea.class, "Oceans and Sea");
        assertStarts(click(menu, R.id.sixFlags), PlaySixFlags.class, "Six Flags");
        assertStarts(click(menu, R.id.funFacts), PlayFunFacts.class, "Fun Facts");
        assertStarts(click(menu, R.id.questions), PlayQuestions.class, "Questions");

        Intent population = click(menu, R.id.population);
        assertStarts(population, ChoosePopulation.class, null);
        // The submenu is built from the intent the mode menu produced.
        ChoosePopulation populationMenu = Robolectric.buildActivity(ChoosePopulation.class, population).setup().get();
        // Both population games get the league Population, and both area games get SurfaceArea.
        assertStarts(click(populationMenu, R.id.countriesPopulation), PlayCountriesPopulation.class, "Population");
        assertStarts(click(populationMenu, R.id.capitalsPopulation), PlayCapitalCitiesPopulation.class, "Population");

        Intent area = click(menu, R.id.surfaceArea);
        assertStarts(area, ChooseSurfaceArea.class, null);
        ChooseSurfaceArea areaMenu = Robolectric.buildActivity(ChooseSurfaceArea.class, area).setup().get();
        assertStarts(click(areaMenu, R.id.countriesArea), PlayCountriesSurfaceArea.class, "SurfaceArea");
        assertStarts(click(areaMenu, R.id.capitalsArea), PlayCapitalCitiesSurfaceArea.class, "SurfaceArea");

        menu.findViewById(R.id.backbutton).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsTogglesShowAndPersist() {
        Settings settings = Robolectric.setupActivity(Settings.class);

        // One click each, on the sound view and on the vibration label, turns both settings off.
        settings.findViewById(R.id.sound).performClick();
        settings.findViewById(R.id.vibrationLabel).performClick();

        assertEquals("Sound: off", ((TextView) settings.findViewById(R.id.soundLabel)).getText().toString());
        assertEquals("Vibration: off", ((TextView) settings.findViewById(R.id.vibrationLabel)).getText().toString());
        assertFalse(prefs().getBoolean("isSoundOn", true));
        assertFalse(prefs().getBoolean("isVibrationOn", true));

        // The sound label toggles as well, so sound is back on.
        settings.findViewById(R.id.soundLabel).performClick();
        assertTrue(prefs().getBoolean("isSoundOn", false));
    }

    @Test
    public void resetProgressClearsHintsTimesAndRecordsAfterConfirmation() {
        // isSoundOn is stored as false here to check that the reset turns it back on.
        prefs().edit().putInt("hints", 55).putInt("hintsUsed", 9).putLong("playSixFlagsTime", 5000L)
                .putLong("oceansSeaBestTime", 7000L).putInt("questionsRecordAnswer", 12).putBoolean("isSoundOn", false).apply();
        Settings settings = Robolectric.setupActivity(Settings.class);

        settings.findViewById(R.id.statistics).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening the dialog alone spends nothing.
        assertEquals(55, prefs().getInt("hints", 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper after the positive click so that any work it posted completes
        // before the reads.
        shadowOf(Looper.getMainLooper()).idle();

        // With defaults of -1, reading 0 shows the reset wrote 0 rather than removing the key.
        assertEquals(0, prefs().getInt("hints", -1));
        assertEquals(0, prefs().getInt("hintsUsed", -1));
        assertEquals(0L, prefs().getLong("playSixFlagsTime", -1));
        assertEquals(0L, prefs().getLong("oceansSeaBestTime", -1));
        assertEquals(0, prefs().getInt("questionsRecordAnswer", -1));
        assertTrue(prefs().getBoolean("isSoundOn", false));
        // The on-screen label is refreshed along with the stored value.
        assertEquals("Sound: on", ((TextView) settings.findViewById(R.id.soundLabel)).getText().toString());
    }

    @Test
    public void aboutSendsFeedbackAndShareIntents() {
        About about = Robolectric.setupActivity(About.class);

        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent feedback = click(about, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        // The feedback text includes the value of the screen's version field.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: " + about.version));

        Intent share = click(about, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(about.getString(R.string.shareMessage)));
    }
}
