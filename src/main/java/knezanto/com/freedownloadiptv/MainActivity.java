package knezanto.com.freedownloadiptv;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.countries.AdShowListener;
import app.countries.FragmentAdapter;
import app.countries.ItalyFragment;
import app.countries.LegalDialogListener;
import app.countries.NetherlandsFragment;
import app.countries.PortugalFragment;
import app.countries.SaudiArabiaFragment;
import app.countries.ScandinaviaFragment;
import app.countries.TurkeyFragment;

/**
 * Shows the six country pages in a pager, downloads their playlists and offers the legal texts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The loaded interstitial, shown after a download dialog closes. Null until one is loaded.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.fragments.add(new ItalyFragment());
        adapter.titles.add("Italy");
        adapter.fragments.add(new NetherlandsFragment());
        adapter.titles.add("Netherlands");
        adapter.fragments.add(new PortugalFragment());
        adapter.titles.add("Portugal");
        adapter.fragments.add(new SaudiArabiaFragment());
        adapter.titles.add("Saudi Arabia");
        adapter.fragments.add(new ScandinaviaFragment());
        adapter.titles.add("Scandinavia");
        adapter.fragments.add(new TurkeyFragment());
        adapter.titles.add("Turkey");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);

        InterstitialAd.load(this, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Saves the file at uri under fileName in the public directory dir, then tells the user in a
     * dialog that closes itself and is followed by the interstitial.
     */
    public void downloadPlaylist(Uri uri, String dir, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(dir, fileName);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Downloading " + fileName + " to " + dir + ".")
                .create();
        dialog.setOnShowListener(new AdShowListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Legal").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The order of the items is the index that LegalDialogListener reads.
        String[] items = {"Terms of Service", "Disclaimer", "Privacy Policy"};
        new AlertDialog.Builder(this)
                .setItems(items, new LegalDialogListener(this))
                .show();
        return true;
    }
}
