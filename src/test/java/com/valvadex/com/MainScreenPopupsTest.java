/*
 * Checks the popups and jumps MainActivity makes on launch: the update prompt or else the sign-in
 * popup, announcement ads one after another followed by the bind-phone dialog, the first-open jump
 * to a book, comic, audio or video, and a pending push. Before each test the push holder is
 * cleared and "isfirst" is set false, so only tests that set it true take the first-open path.
 * Popups are found two ways: shown looks up dialog fragments by tag, and dialog looks up plain
 * AlertDialogs by title.
 */
package com.valvadex.com;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.ui.activity.ComicInfoActivity;
import com.valvadex.com.ui.activity.ComicLookActivity;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.ReadActivity;
import com.valvadex.com.ui.activity.VideoInfoLookActivity;
import com.valvadex.com.ui.activity.WebViewActivity;
import com.valvadex.com.ui.audio.AudioSoundActivity;
import com.valvadex.com.ui.push.PushBeanManager;
import com.valvadex.com.utils.ObjectBoxUtils;
import com.valvadex.com.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenPopupsTest extends AppTestBase {
    @Before
    public void notFirstOpen() {
        PushBeanManager.getInstance().clear();
        firstOpen(false);
    }

    private static void firstOpen(boolean first) {
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", first);
    }

    /**
     * Returns null when no fragment has the tag; the cast throws ClassCastException if the tagged
     * fragment is not a DialogFragment.
     */
    private static DialogFragment shown(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static AlertDialog dialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Checks isShowing because the shown-dialogs list can still hold dismissed ones;
            // String.valueOf turns a null title into "null" instead of throwing.
            if (dialog.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static Intent started(MainActivity main, Class<?> screen) {
        // Waits first because the jump can come after an asynchronous server reply, then consumes
        // the start and checks its target class.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void updateDialogElseSignInPopup() {
        JsonObject update = server.data.getAsJsonObject("settings").getAsJsonObject("version_update");
        // a later stored version than the app's 2.1
        update.addProperty("version", "2.2");
        MainActivity main = launchMain();
        // With a newer version the update dialog shows and the sign-in popup is held back.
        AlertDialog dialog = (AlertDialog) shown(main, "UpAppDialogFragment").getDialog();
        assertNull(shown(main, "TaskCenterSignDialogFragment"));
        dialog.getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // The positive button opens the update URL as the intent's data and closes the dialog.
        assertEquals(update.get("url").getAsString(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // An equal version shows no update, so the sign-in popup appears instead.
        update.addProperty("version", "2.1");
        MainActivity next = launchMain();
        assertNull(shown(next, "UpAppDialogFragment"));
        AlertDialog sign = (AlertDialog) shown(next, "TaskCenterSignDialogFragment").getDialog();
        assertEquals("Sign in today for 10 gold", shadowOf(sign).getMessage().toString());
    }

    @Test
    public void announcementsOneAfterAnotherThenBindPhone() {
        login("user-token");
        MainActivity main = launchMain();
        waitFor(() -> shown(main, "AdDialogFragment") != null);
        DialogFragment first = shown(main, "AdDialogFragment");
        first.getDialog().findViewById(R.id.ad_dialog_image).performClick();
        // Tapping the first ad's image opens its page in WebViewActivity.
        assertEquals("http://127.0.0.1:8787/web/festival.html", started(main, WebViewActivity.class).getStringExtra("url"));
        // Waits until a different fragment holds the tag, meaning the second announcement has
        // replaced the first.
        waitFor(() -> shown(main, "AdDialogFragment") != first);
        DialogFragment second = shown(main, "AdDialogFragment");
        assertEquals("Watch the trailer", second.getDialog().findViewById(R.id.ad_dialog_image).getContentDescription());
        // Dismissing the last ad brings the "Maintenance" alert; its positive button leads on to
        // the bind-phone dialog.
        second.dismiss();
        waitFor(() -> dialog("Maintenance") != null);
        dialog("Maintenance").getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog(main.getString(R.string.bind_phone_title)) != null);
    }

    @Test
    public void emptyAnnouncementsGoStraightToBindPhone() {
        // With an empty announcements array no ad fragment is added and the bind-phone dialog
        // comes straight away.
        server.data.add("announcements", new JsonArray());
        login("user-token");
        MainActivity main = launchMain();
        waitFor(() -> dialog(main.getString(R.string.bind_phone_title)) != null);
        assertNull(shown(main, "AdDialogFragment"));
    }

    @Test
    public void firstOpenJumpsToBookOncePerInstall() {
        firstOpen(true);
        MainActivity main = launchMain();
        Intent read = started(main, ReadActivity.class);
        // The jump carries the chapter id and stores the book locally before ReadActivity starts.
        assertEquals(30105, read.getLongExtra("chapter_id", 0));
        assertEquals("The Long Road", ObjectBoxUtils.getBook(301).name);
        // Starting ReadActivity with that same intent shows its extras, including the book id.
        TextView shown = start(ReadActivity.class, read).findViewById(R.id.extras_text);
        assertTrue(shown.getText().toString().contains("book_id: 301"));

        main = launchMain();
        // The second launch makes no jump even though the test did not reset "isfirst", and the
        // server records one launch.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, server.data.getAsJsonArray("launches").size());
    }

    @Test
    public void firstOpenOpensComicAudioOrVideo() {
        Object[][] cases = {{"comic", ComicLookActivity.class, "baseComic"}, {"audio", AudioSoundActivity.class, "audio"},
                {"video", VideoInfoLookActivity.class, "baseVideo"}};
        for (Object[] c : cases) {
            // Each case changes open_type and sets "isfirst" again, because a first-open launch
            // clears it.
            server.data.getAsJsonObject("first_open").addProperty("open_type", (String) c[0]);
            firstOpen(true);
            // Each media kind opens its own screen with its own extra key.
            assertTrue(started(launchMain(), (Class<?>) c[1]).hasExtra((String) c[2]));
        }
        assertEquals("Sky Pirates", ObjectBoxUtils.getComic(401).name);
        assertEquals("Night Tales", ObjectBoxUtils.getAudio(501).name);
    }

    @Test
    public void pendingPushOpensItsTarget() {
        PublicIntent push = new PublicIntent();
        push.action = 8;
        push.content = "401";
        // The pending push is opened on launch and then cleared from the holder.
        PushBeanManager.getInstance().setPushManager(push);
        Intent intent = started(launchMain(), ComicInfoActivity.class);
        assertEquals(401, intent.getLongExtra("comic_id", 0));
        assertNull(PushBeanManager.getInstance().getPushManager());
    }
}
