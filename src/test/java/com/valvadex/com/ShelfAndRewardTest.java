/*
 * Robolectric tests that drive the main screen's bookshelf and the income page's reward history
 * through their views, checking what the lists show, which activities they start and what the
 * ObjectBox store keeps. Shelf tests seed books with addBook before launchMain so the shelf has
 * them when it first loads. Income tests call login first and then reach MyIncomeActivity through
 * the intent that openIncome makes the main activity start. The click helper calls waitFor with a
 * condition that is already true, so whatever waitFor does between checks runs once before the
 * asserts read the views.
 */
package com.valvadex.com;

import static com.valvadex.com.MarketTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.com.model.Book;
import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.ui.activity.LoginActivity;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.MyIncomeActivity;
import com.valvadex.com.ui.activity.ReadActivity;
import com.valvadex.com.ui.fragment.RewardHistoryFragment;
import com.valvadex.com.ui.fragment.ShelfFragment;
import com.valvadex.com.utils.ObjectBoxUtils;
import com.valvadex.com.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShelfAndRewardTest extends AppTestBase {
    /**
     * Writes a Book with the given book id straight into ObjectBox, so it must run before
     * launchMain for the shelf to count it among its first items.
     */
    private static void addBook(long id, String name) {
        // Not a first launch: no first-open jump adds a book of its own.
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        Book book = new Book();
        book.setbook_id(id);
        book.setName(name);
        ObjectBoxUtils.addData(book, Book.class);
    }

    /**
     * Waits until exactly one ShelfFragment is attached to the main activity, then returns its
     * recycler view; reading it earlier would fail on get(0).
     */
    private static RecyclerView shelf(MainActivity main) {
        waitFor(() -> find(main.getSupportFragmentManager(), ShelfFragment.class).size() == 1);
        return find(main.getSupportFragmentManager(), ShelfFragment.class).get(0).getView().findViewById(R.id.shelf_recyclerView);
    }

    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void shelfListsStoredBooksAndDeletesChosenOnes() {
        addBook(11, "Rivers");
        addBook(12, "Hills");
        MainActivity main = launchMain();
        RecyclerView shelf = shelf(main);
        waitFor(() -> shelf.getAdapter().getItemCount() == 2);
        // Drops the intents started during launch, so the next started activity read below is the
        // one the tap starts.
        shadowOf(main).clearNextStartedActivities();
        click(shelf.findViewHolderForAdapterPosition(0).itemView);
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Position 0 holds book 11, the first one added.
        assertEquals(11, read.getLongExtra("book_id", 0));
        View tabBar = main.findViewById(R.id.activity_main_RadioGroup);
        // A long press enters delete mode, which hides the tab bar and shows the delete bar.
        shelf.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> true);
        assertEquals(View.GONE, tabBar.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shelf_Book_delete_btn).getVisibility());
        // In delete mode a tap selects an item instead of opening it: selecting position 1 (book
        // 12) and deleting removes it from the adapter and from the store, so 2 items become 1.
        click(shelf.findViewHolderForAdapterPosition(1).itemView);
        click(main.findViewById(R.id.shelf_Book_delete_del));
        assertEquals(1, shelf.getAdapter().getItemCount());
        assertEquals(null, ObjectBoxUtils.getBook(12));
        // Cancel leaves delete mode, so the tab bar shows again.
        click(main.findViewById(R.id.fragment_novel_cancel));
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheShelf() {
        addBook(11, "Rivers");
        addBook(12, "Hills");
        MainActivity main = launchMain();
        RecyclerView shelf = shelf(main);
        waitFor(() -> shelf.getAdapter().getItemCount() == 2);
        shelf.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> true);
        // Select-all marks both books, so delete empties both the adapter and the Book box.
        click(main.findViewById(R.id.fragment_novel_all_choose));
        click(main.findViewById(R.id.shelf_Book_delete_del));
        assertEquals(0, shelf.getAdapter().getItemCount());
        assertEquals(0, ObjectBoxUtils.getBox(Book.class).count());
    }

    /**
     * A PublicIntent with action 13 and content "my_income" makes intentBannerTo start
     * MyIncomeActivity. Callers clear earlier started activities first, so getNextStartedActivity
     * returns this one.
     */
    private MyIncomeActivity openIncome(MainActivity main) {
        PublicIntent page = new PublicIntent();
        page.action = 13;
        page.content = "my_income";
        page.intentBannerTo(main);
        return start(MyIncomeActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Waits until the fragment container holds a fragment, then casts it; any other fragment type
     * there would throw ClassCastException.
     */
    private static RewardHistoryFragment history(MyIncomeActivity income) {
        waitFor(() -> income.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return (RewardHistoryFragment) income.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void incomePageListsRewardHistoryByPages() {
        login("user-token");
        MainActivity main = launchMain();
        shadowOf(main).clearNextStartedActivities();
        RewardHistoryFragment history = history(openIncome(main));
        RecyclerView list = history.getView().findViewById(R.id.public_recycleview);
        // History arrives in pages: 6 items first, and a scroll to the end loads 2 more (8). A
        // second scroll leaves the fragment's page at 2.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollBy(0, 10000);
        waitFor(() -> true);
        assertEquals(2, history.page);
        assertEquals(View.GONE, history.getView().findViewById(R.id.fragment_option_noresult).getVisibility());
    }

    @Test
    public void incomePageShowsEmptyViewOrSignIn() {
        // This account has no rewards, so the empty view shows its text and keeps the try button
        // hidden.
        login("agent-token");
        MainActivity main = launchMain();
        shadowOf(main).clearNextStartedActivities();
        RewardHistoryFragment history = history(openIncome(main));
        TextView text = history.getView().findViewById(R.id.fragment_option_noresult_text);
        waitFor(() -> text.isShown());
        assertEquals("No rewards yet", text.getText().toString());
        assertEquals(View.GONE, history.getView().findViewById(R.id.fragment_option_noresult_try).getVisibility());
        // An empty token signs the user out. A fresh MyIncomeActivity started with no intent then
        // shows the button, and that button starts LoginActivity.
        login("");
        MyIncomeActivity signedOut = start(MyIncomeActivity.class, null);
        View goLogin = history(signedOut).getView().findViewById(R.id.fragment_option_noresult_try);
        assertEquals(View.VISIBLE, goLogin.getVisibility());
        click(goLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }
}
