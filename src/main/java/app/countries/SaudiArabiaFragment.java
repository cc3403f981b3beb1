/*
 * Builds a page with two buttons. One hands this playlist's address, a file name derived from it
 * and the public Downloads directory to the host activity's downloadPlaylist. The other launches
 * the player app when the package manager returns a launch intent for it, and otherwise shows a
 * dialog whose DOWNLOAD button opens the player's store listing.
 */
package app.countries;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import knezanto.com.freedownloadiptv.MainActivity;
import knezanto.com.freedownloadiptv.R;

public class SaudiArabiaFragment extends Fragment {
    /**
     * Feeds both the download request and the file name guess in onCreateView.
     */
    public String url = "https://www.playlists.example/m3u_lists/SaudiArab.m3u";
    public String fileName;
    public Button button;
    /**
     * Kept as a field so the CANCEL handler, made before the dialog exists, can reach it once
     * create() assigns it.
     */
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_saudi_arabia, container, false);
        button =  view.findViewById(R.id.btn);

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // Derived once per view creation, before either listener is set, so the download click
        // always has a name.
        fileName = URLUtil.guessFileName(url, null, extension);

        // The handler casts the host to MainActivity; any other host makes the click throw
        // ClassCastException.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).downloadPlaylist(Uri.parse(url), Environment.DIRECTORY_DOWNLOADS, fileName);
            }
        });

        PackageManager manager = getActivity().getPackageManager();
        // Null when the player is not installed or lacks a launcher entry; read only here, so
        // installing it later needs the view recreated to matter.
        Intent launchIntent = manager.getLaunchIntentForPackage("nialldown.com.youriptvplayer");

        Button buttonP = view.findViewById(R.id.btnPlayer);
        buttonP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (launchIntent != null) {
                    try {
                        // A failed launch is printed and swallowed, so the user sees nothing
                        // happen.
                        startActivity(launchIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogBuilder = new AlertDialog.Builder(getContext());
                    dialogBuilder.setMessage("If you want to use the player please download it first.");
                    dialogBuilder.setPositiveButton("DOWNLOAD", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // If no app handles the market scheme, ActivityNotFoundException
                                // is caught and printed and nothing opens.
                                startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=nialldown.com.youriptvplayer")));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    });

                    dialog = dialogBuilder.create();
                    dialog.show();
                }
            }
        });

        return view;
    }
}
