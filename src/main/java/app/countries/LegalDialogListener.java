/*
 * Maps the index passed to onClick onto one of three dialogs built on the stored activity: 0 shows
 * the terms of service, 1 a disclaimer, and 2 a privacy dialog whose positive button opens a web
 * page. Any other index does nothing. Every call builds and shows a new AppCompat AlertDialog, so
 * repeated clicks stack fresh dialogs rather than reusing one.
 */
package app.countries;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import knezanto.com.freedownloadiptv.MainActivity;

public class LegalDialogListener implements DialogInterface.OnClickListener {
    /**
     * Serves both as the context of every dialog built here and as the component that starts the
     * browser intent.
     */
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // Declared once and reused by whichever case runs; each case assigns both before use.
        AlertDialog.Builder builder;
        AlertDialog dialog;

        // Cases appear as 1, 2, 0 but match by value; negative values, such as the DialogInterface
        // button constants, reach default.
        switch (index) {
            case 1:
                // Each case starts from a new builder, so no title, message or button carries over
                // from one dialog to another.
                builder = new AlertDialog.Builder(this.activity);
                // Html.fromHtml turns the markup into a Spanned, so the title renders in bold.
                builder.setTitle(Html.fromHtml("<b>Disclaimer</b>"));
                // Paragraphs are separated by the embedded newline characters; the text is set as
                // plain text, not parsed as HTML.
                builder.setMessage("All the information on this app is published in good faith and for general information purpose only. M3u playlist channels does not make any warranties about the completeness, reliability and accuracy of this information. Any action you take upon the information you find on this app, is strictly at your own risk. M3u playlist channels will not be liable for any losses and/or damages in connection with the use of our app.\n" +
                        "\n" +
                        "From our app, you can visit other websites by following hyperlinks to such external sites. While we strive to provide only quality links to useful and ethical websites, we have no control over the content and nature of these sites. These links to other websites do not imply a\n" +
                        "recommendation for all the content found on these sites. Site owners and content may change without notice and may occur before we have the opportunity to remove a link which may have gone ‘bad’.\n" +
                        "\n" +
                        "Please be also aware that when you leave our app, other sites may have different privacy policies and terms which are beyond our control.\n" +
                        "Please be sure to check the Privacy Policies of these sites as well as their “Terms of Service” before engaging in any business or uploading any information, source.\n" +
                        "\n" +
                        "Consent\n" +
                        "By using our app, you hereby consent to our disclaimer and agree to its terms.\n" +
                        "\n" +
                        "Update\n" +
                        "\n" +
                        "Should we update, amend or make any changes to this document, those changes will be prominently posted here.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // Dismisses through the dialogInterface argument, so this handler does not
                        // need the local dialog variable.
                        dialogInterface.dismiss();
                    }
                });
                // create() builds the dialog and show() displays it; both are needed, since
                // create() alone puts nothing on screen.
                dialog = builder.create();
                dialog.show();
                // Returning ends the method, so no case falls through into the next.
                return;
            case 2:
                builder = new AlertDialog.Builder(this.activity);
                // This dialog has no message, only a title and two buttons.
                builder.setTitle(Html.fromHtml("<b>Privacy Policy</b>"));
                builder.setPositiveButton("SEE PRIVACY POLICY", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // The system chooses which app handles the https address.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse("https://privacy.example/home"));
                        // startActivity throws ActivityNotFoundException when no app can handle
                        // the intent, and that exception propagates out of this click handler.
                        LegalDialogListener.this.activity.startActivity(browserIntent);
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // CANCEL only closes the dialog and opens nothing.
                        dialogInterface.dismiss();
                    }
                });
                dialog = builder.create();
                dialog.show();
                return;
            case 0:
                builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(Html.fromHtml("<b>Terms of Service</b>"));
                // Sections are separated by blank lines made of two newline characters, and the
                // whole text is one plain-text message.
                builder.setMessage("This page describes the main principles you must follow when using this Web site. In the circumstances where this document uses the terms “we”, “ M3u playlist channels”, describes the owners, moderators and administrators who created, developed, and moderated this app (M3u playlist channels). In events, the terms “You” or “Users” appear in this document, then you should clearly understand that this means that users are browsing the app. The term “ M3u playlist channels ” clearly defines, We do not host videos or live broadcast or broadcast channels on this site. All the videos and channels found on our app are available free on the web on websites such as Ilive.to, Hqcast.info, Justin.tv, Ustream.tv, Selfcast, etc. We make no warranty or promise in our service and take no responsibility for the actions of our users. We are not affiliated with or claim to be affiliated with any of the video / stream owners on our site. All content is copyright of their respective owners. We urge all copyright owners to acknowledge that the links contained in this site are located elsewhere on the Web. The built-in link shows the location of the video on the web. Please address any copyright infringement issues to the companies that host these files (Justin.tv, Ustream.tv, Freedocast, etc.). If you still want to contact us, send us an email at admin@mail.example. This document contains the Terms of Use for this site.\n\nLiabilities\n\n1.1 Although all care is taken in the preparation of the app, you acknowledge that it is not technically possible to run the app free of all defects and we give no guarantee as to the continuous operation of the website Web and accept no responsibility at any time The app is not operational due to defects or maintenance. 1.2 You understand that the information provided to us is provided by a third party and, as such, we can not assume responsibility for this information. We fully appreciate the work of our third parties and do not take credit for their efforts. 1.3 The material on the app is designed to comply with US law and we can not be held responsible for any non-compliance with local laws applicable in any other territory.\n\nLinks to and from this app\n\n2.1 The App may contain hyperlinks to websites operated by third parties. We do not control these sites and you acknowledge that we have no responsibility for their content.\n\nUse of Information\n\n3.1 The information provided on this app is not the property of us. In this case we can’t take responsibility for what you do with this information and can be redistributed with the consent of its original authors.\n\nAll IPTV links shared on the site are not created or hosted by us, but rather from external servers on the Internet, that we have no authority over. We do not take responsibility for files and servers created by others. It is your responsibility as the owners of copyrights. We don’t host videos or live broadcast or broadcast channels on this site. All content is copyright of their respective owners. We urge all copyright owners to acknowledge that the links contained in this site are located elsewhere on the Web. Please address any copyright infringement issues to the companies that host these files. If you notice something irregular or some copyright abuse please contact us.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // Same dismiss-through-argument handling as the disclaimer's OK button.
                        dialogInterface.dismiss();
                    }
                });
                dialog = builder.create();
                // Shown on the activity's window; the activity must still be alive at this point
                // for the dialog to appear.
                dialog.show();
                return;
            default:
                // Indexes outside 0 to 2 return without building or showing anything.
                return;
        }
    }

    /**
     * The activity must be non-null when onClick runs, since each case passes it to the
     * AlertDialog builder.
     */
    public LegalDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}
