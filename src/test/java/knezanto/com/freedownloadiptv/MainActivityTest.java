/*
 * Checks MainActivity under Robolectric: the six pager pages and their titles, the download
 * requests with their self-closing dialog and interstitial, both paths of the player button, and
 * the legal menu with its three texts. JUnit builds a new instance for each test, so each test
 * starts from a freshly created activity. The main looper is idled after each user action, because
 * the fragments, dialogs and started intents only appear once the posted work has run.
 */
package knezanto.com.freedownloadiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.time.Duration;

import app.countries.FragmentAdapter;
import app.countries.LegalDialogListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Player package id, used both for the expected store URI and for the launcher activity
     * registered in playerInstalledIsLaunched.
     */
    private static final String PLAYER = "nialldown.com.youriptvplayer";
    private static final String[] TITLES =
            {"Italy", "Netherlands", "Portugal", "Saudi Arabia", "Scandinavia", "Turkey"};
    /**
     * Expected file names in pager order; each appears in the download URL and in the destination
     * path, and some differ from the titles, such as "Netherland.m3u" for "Netherlands".
     */
    private static final String[] FILES = {"Italy.m3u", "Netherland.m3u", "Portugal.m3u",
            "SaudiArab.m3u", "Scandinavia.m3u", "Turkey.m3u"};

    /**
     * Set up through create, start and resume before each test body runs.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Turns the pager to page i and gives back that page's view. */
    private View page(int i) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Passing false jumps straight to the page; the idle that follows commits the fragment so
        // that getView does not return null.
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentAdapter) pager.getAdapter()).fragments.get(i).getView();
    }

    /** Presses page i's download button; checks that its dialog shows, then closes three seconds later. */
    private void download(int i) {
        page(i).findViewById(R.id.btn).performClick();
        // Taken before idling, so the dialog's show listener, set in downloadPlaylist, runs during
        // the idle that follows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // Moves the looper clock forward three seconds so that delayed work due by then runs; the
        // dialog must be gone afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startShowsTheSixPagesWithTheirTitlesAndTheFirstPageButtons() {
        ViewPager pager = activity.findViewById(R.id.pager);
        FragmentAdapter adapter = (FragmentAdapter) pager.getAdapter();
        // Six, matching the six fragments that onCreate adds.
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], adapter.getPageTitle(i));
        }
        // Page 0 is the current page at start, so its view exists without turning the pager.
        View first = adapter.fragments.get(0).getView();
        assertTrue(first.findViewById(R.id.btn).isShown());
        assertTrue(first.findViewById(R.id.btnPlayer).isShown());
    }

    @Test
    public void downloadEnqueuesEachPageUrlThenTheDialogClosesAndTheAdShows() {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        for (int i = 0; i < FILES.length; i++) {
            // Clearing the log on each pass means the count of 1 below covers only this page's
            // download.
            ShadowLog.clear();
            download(i);

            // Request i belongs to page i because the loop downloads the pages in order, one
            // request per page.
            DownloadManager.Request request = shadowOf(manager).getRequest(i);
            assertEquals(Uri.parse("https://www.playlists.example/m3u_lists/" + FILES[i]),
                    shadowOf(request).getUri());
            assertEquals(new File(downloads, FILES[i]).getPath(),
                    shadowOf(request).getDestination().getPath());
            assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
        }
        // Six downloads give six requests in total; a download that was enqueued twice would show
        // up here.
        assertEquals(6, shadowOf(manager).getRequestCount());
    }

    @Test
    public void downloadDialogClosesWithNoAdLoaded() {
        // Simulates no ad loaded: the dialog must still close, and no show may be logged.
        activity.interstitialAd = null;
        ShadowLog.clear();
        download(0);
        assertTrue(ShadowLog.getLogsForTag(InterstitialAd.TAG).isEmpty());
    }

    @Test
    public void playerMissingOffersTheStoreListing() {
        page(0).findViewById(R.id.btnPlayer).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("If you want to use the player please download it first.",
                shadowOf(dialog).getMessage().toString());

        // DOWNLOAD must open the store listing of the player package through a market: URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=" + PLAYER), started.getData());

        page(0).findViewById(R.id.btnPlayer).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog; no intent may be started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no store app to open the listing, DOWNLOAD on each page leaves the app running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Presses DOWNLOAD on all six pages; because of checkActivities, none of those intents can
        // resolve.
        for (int i = 0; i < TITLES.length; i++) {
            page(i).findViewById(R.id.btnPlayer).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Confirms that none of the six presses left a started intent behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playerInstalledIsLaunched() {
        // Registers a MAIN/LAUNCHER activity for the player package so that the package manager
        // resolves it as installed.
        ComponentName launcher = new ComponentName(PLAYER, PLAYER + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
        // A second activity is set up after the registration; the field's activity was built
        // before it.
        MainActivity withPlayer = Robolectric.setupActivity(MainActivity.class);

        View first = ((FragmentAdapter) ((ViewPager) withPlayer.findViewById(R.id.pager))
                .getAdapter()).fragments.get(0).getView();
        first.findViewById(R.id.btnPlayer).performClick();
        assertEquals(launcher, shadowOf(withPlayer).getNextStartedActivity().getComponent());
        // When the player is installed, the missing-player dialog must not appear at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Picks the menu's legal entry, checks the list and taps item index; gives back the dialog shown. */
    private AlertDialog legal(int index) {
        // RoboMenu lets the test drive both menu callbacks directly, without an action bar.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Legal", menu.getItem(0).getTitle());
        assertTrue(activity.onOptionsItemSelected(menu.getItem(0)));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = list.getListView();
        assertEquals(3, items.getAdapter().getCount());
        assertEquals("Terms of Service", items.getAdapter().getItem(0));
        assertEquals("Disclaimer", items.getAdapter().getItem(1));
        assertEquals("Privacy Policy", items.getAdapter().getItem(2));
        // Taps the entry at index; after the idle, the latest dialog is the text dialog that the
        // listener opened, not the list.
        shadowOf(items).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Returns null for a hidden view, so a missing title or message fails the equality check
        // instead of matching stale text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void legalMenuShowsEachTextAndThePolicyLink() {
        AlertDialog terms = legal(0);
        // The title id comes from appcompat because the dialogs are androidx AlertDialogs.
        assertEquals("Terms of Service", text(terms, androidx.appcompat.R.id.alertTitle));
        assertTrue(text(terms, android.R.id.message).startsWith("This page describes the main principles"));

        AlertDialog disclaimer = legal(1);
        assertEquals("Disclaimer", text(disclaimer, androidx.appcompat.R.id.alertTitle));
        assertTrue(text(disclaimer, android.R.id.message).startsWith("All the information on this app"));

        AlertDialog privacy = legal(2);
        assertEquals("Privacy Policy", text(privacy, androidx.appcompat.R.id.alertTitle));
        // The privacy dialog's positive button must open the policy page in a VIEW intent.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://privacy.example/home"), started.getData());
    }

    @Test
    public void legalIndexOutsideTheListShowsNoDialog() {
        // Index 3 is one past the last entry, and the dialog argument is null; the fresh activity
        // shows no dialog at start, so a null latest dialog proves that none was opened.
        new LegalDialogListener(activity).onClick(null, 3);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
