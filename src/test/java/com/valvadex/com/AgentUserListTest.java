/*
 * Drives the agent's user list against the test server. open signs in as the agent, goes to the
 * Mine tab, taps the agent entry and waits for three rows. The tests then tap row controls and
 * check the started screen, the wait dialog, toasts and the server's users array. That array's
 * size and fields show what each request changed. row and tap reach views by adapter position, and
 * opened checks that the next started screen carries the listed user's token.
 */
package com.valvadex.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.com.ui.activity.*;
import com.valvadex.com.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AgentUserListTest extends AppTestBase {
    private AgentUserListActivity list;
    private RecyclerView rows;

    /** Opens the app signed out, then as the agent, and taps Mine's agent entry. */
    private void open() {
        // Marks the first open as done before any launch.
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        // The first launch runs signed out; only the second launch, made after login, is used.
        launched();
        login("agent-token");
        MainActivity main = launched();
        selectTab(main, 4);
        View entry = main.findViewById(R.id.mine_agent);
        // Waits until Mine has shown the agent entry for this account.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        list = start(AgentUserListActivity.class, shadowOf(main).getNextStartedActivity());
        rows = list.findViewById(R.id.agent_users_list);
        // The list shows three of the server's ten users; cancelledDeleteSendsNothing checks both
        // counts.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }

    private TextView row(int position, int id) {
        // Finds a child view inside the row at this adapter position.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void tap(int position, int id) {
        row(position, id).performClick();
        // The condition is already true, so this runs one pass of queued main-thread work.
        waitFor(() -> true);
    }

    private Intent opened(Class<?> screen) {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Each per-user screen gets that user's token, ben-token for row 0, not the agent's.
        assertEquals("ben-token", intent.getStringExtra("token"));
        return intent;
    }

    /** Whether the wait spinner, the latest dialog, shows. */
    private static boolean waiting() {
        // Any dialog counts, as long as it is the latest one made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void agentManagesUsers() {
        open();
        assertEquals("Ben", row(0, R.id.item_pagentlist_tv_name).getText().toString());
        assertEquals("Disable", row(0, R.id.item_pagentlist_tv_changestatus).getText().toString());
        row(0, R.id.item_pagentlist_tv_changestatus).performClick();
        // The spinner is up right after the tap, before the reply is handled.
        assertTrue(waiting());
        waitFor(() -> "Enable".equals(row(0, R.id.item_pagentlist_tv_changestatus).getText().toString()));
        assertFalse(waiting());
        // After disabling, the button's text turns gray.
        assertEquals(list.getColor(R.color.gray), row(0, R.id.item_pagentlist_tv_changestatus).getCurrentTextColor());
        // Ben is row 0 in the list but element 1 of the server's users array. Disabling him set
        // his astatus there to 2.
        assertEquals(2, server.data.getAsJsonArray("users").get(1).getAsJsonObject().get("astatus").getAsInt());

        tap(0, R.id.item_pagentlist_tv_video);
        opened(MyVideoActivity.class);
        tap(0, R.id.item_pagentlist_tv_wall);
        opened(MyWallActivity.class);
        tap(0, R.id.item_pagentlist_tv_photo);
        opened(MyPhotoActivity.class);
        tap(0, R.id.item_pagentlist_tv_edit);
        Intent edit = opened(LiveHomeUserActivity.class);
        assertEquals("1002", edit.getStringExtra("uid"));
        // The edit screen gets Ben's uid 1002 and isBlindDate 1.
        assertEquals(1, edit.getIntExtra("isBlindDate", 0));

        // Dan is gone from the server: his status tap shows its error
        server.data.getAsJsonArray("users").remove(3);
        tap(2, R.id.item_pagentlist_tv_changestatus);
        // The server's error text reaches the user as a toast.
        waitFor(() -> "unknown user".equals(ShadowToast.getTextOfLatestToast()));

        // Delete asks for confirmation before sending.
        tap(1, R.id.item_pagentlist_tv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The server count goes from 10 to 9 with Dan's removal and to 8 with this delete.
        assertEquals(8, server.data.getAsJsonArray("users").size());
    }

    @Test
    public void cancelledDeleteSendsNothing() {
        open();
        tap(1, R.id.item_pagentlist_tv_delete);
        // Cancel sends no request: the server keeps all ten users and the list keeps its three
        // rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertFalse(waiting());
        assertEquals(10, server.data.getAsJsonArray("users").size());
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
