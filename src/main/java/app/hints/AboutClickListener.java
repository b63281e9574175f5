/*
 * Turns one button on the About screen into an action chosen by an integer code fixed at
 * construction. Code 0 closes the screen, 1 opens the developer's store page, 2 opens a feedback
 * e-mail prefilled with device and app version details, 3 shares a store link, and any other code
 * opens a website. Every branch that launches an outside activity catches exceptions and prints
 * them, so a missing handler app leaves the screen as it was instead of crashing.
 */
package app.hints;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.About;
import com.soldemex.world.map.country.education.quiz.R;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * The activity that receives the finish and startActivity calls; its version field also
     * supplies the app version written into the feedback body.
     */
    public final About about;
    /**
     * Selects the branch in onClick; codes outside 0 to 3 fall to the default website branch.
     */
    public final int action;

    public AboutClickListener(About about, final int action){
        this.action=action;
        this.about=about;

    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                about.finish();
                break;
            }
            case 1: {
                // The market scheme needs an installed store app. If starting it throws, for
                // example because nothing handles the scheme, the web address of the same
                // developer page is tried, and a second failure is only logged.
                try {

                    about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                } catch (Exception e) {
                    try {
                        about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
                break;
            }
            case 2:{
                // Empty defaults keep the mail body readable if reading the Build fields throws;
                // the mail is still sent, with blank values.
                String manufacturer = "";
                String phoneModel = "";
                String androidVersion = "";

                try {
                    androidVersion = "" + Build.VERSION.RELEASE;
                    phoneModel = "" + Build.MODEL;
                    manufacturer = Build.MANUFACTURER;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                try{
                    Intent mailIntent = new Intent(Intent.ACTION_SEND);
                    mailIntent.setType("plain/text");
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@examplestudio.example" });
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android" + " Feedback");
                    mailIntent.putExtra(Intent.EXTRA_TEXT,  "App: ExampleStudioApp" + "\nOS Version: " + androidVersion + "\nDevice Manufacturer: " + manufacturer + "\nDeviceModel: " + phoneModel + "\nApp Version: " + about.version + "\n\nHow can we do better?" +"\n\n"); //Append device details to the body of the feedback
                    // A chooser lets the user pick the mail app; if no app can take the intent,
                    // the exception is caught and nothing opens.
                    about.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;}
            case 3:{
                try {
                    Intent shIntent = new Intent(Intent.ACTION_SEND);
                    shIntent.setType("text/plain");
                    String text=about.getResources().getString(R.string.shareMessage)+" https://play.google.com/store/apps/details?id=com.examplestudio.country.flags.capitals.quiz";
                    shIntent.putExtra(Intent.EXTRA_TEXT, text);
                    about.startActivity(Intent.createChooser(shIntent, "Share via"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                break;
            }
            default:{
                try{
                    about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.examplestudio.example")));
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
