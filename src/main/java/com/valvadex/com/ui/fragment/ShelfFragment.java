/*
 * Lists every Book in the local ObjectBox box and reloads that list on each resume. In normal mode
 * a tap opens the book through ChapterManager. A long press on any cover turns on delete mode,
 * where taps toggle Book.isChoose and the bottom bar offers choose-all, delete and cancel. Turning
 * delete mode on or off clears every choice and posts a ToStore event that carries the new mode.
 * onThemeChanged sets the colour of the bar's three labels for dark or light mode.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.eventbus.ToStore;
import com.valvadex.com.model.Book;
import com.valvadex.com.ui.adapter.CoverAdapter;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.read.manager.ChapterManager;
import com.valvadex.com.ui.utils.MyGlide;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;
import com.valvadex.com.utils.ObjectBoxUtils;
import com.valvadex.com.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The books stored on this device. A tap opens a book; a long press starts delete mode, where taps
 * choose the books to delete and the tab bar is hidden.
 */
public class ShelfFragment extends BaseFragment {
    @BindView(R.id.shelf_recyclerView)
    SCRecyclerView shelfRecyclerView;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelfBookDeleteBtn;
    @BindViews({R.id.fragment_novel_all_choose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancel})
    List<TextView> textViews;
    /**
     * This is the adapter's backing list, so it is refilled in place to keep the adapter's
     * reference valid.
     */
    private final List<Book> books = new ArrayList<>();
    private CoverAdapter<Book> adapter;
    /**
     * Decides whether a tap toggles a choice or opens the book; only setDeleteMode changes it.
     */
    private boolean deleteMode;

    @Override
    public int initContentView() {
        return R.layout.fragment_shelf;
    }

    @Override
    public void initView() {
        adapter = new CoverAdapter<Book>(activity, books) {
            @Override
            protected void show(ViewHolder holder, Book item) {
                MyGlide.GlideImageNoSize(activity, item.cover, holder.image);
                holder.title.setText(item.name);
                // The highlight comes from item.isChoose, so any notify call redraws a toggled
                // choice.
                holder.itemView.setBackgroundResource(item.isChoose ? R.color.choose_bg : android.R.color.transparent);
                // Returning true consumes the long press, so no tap action fires after it.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setDeleteMode(true);
                        return true;
                    }
                });
            }
        };
        adapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer position) {
                // The callback's position indexes books directly, which relies on the adapter
                // showing books in the same order.
                Book book = books.get(position);
                if (deleteMode) {
                    // A tap only flips the flag; nothing is removed until the delete button is
                    // pressed.
                    book.isChoose = !book.isChoose;
                    adapter.notifyItemChanged(position);
                } else {
                    ChapterManager.getInstance().openBook(activity, book);
                }
            }
        });
        initSCRecyclerView(shelfRecyclerView, RecyclerView.VERTICAL, 3);
        // The whole box is loaded at once, so there are no further pages to fetch.
        shelfRecyclerView.setLoadingMoreEnabled(false);
        shelfRecyclerView.setAdapter(adapter);
        // Sets the label colours once the views are bound, before any theme change arrives.
        onThemeChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes books added or removed on other screens appear on
        // return.
        initData();
    }

    @Override
    public void initData() {
        // Clearing first keeps repeated resumes from duplicating entries.
        books.clear();
        books.addAll(ObjectBoxUtils.getBox(Book.class).getAll());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initInfo(String result) {
    }

    private void setDeleteMode(boolean open) {
        deleteMode = open;
        // Choices are cleared both on entry and on exit, so every delete session starts with
        // nothing chosen.
        for (Book book : books) {
            book.isChoose = false;
        }
        adapter.notifyDataSetChanged();
        shelfBookDeleteBtn.setVisibility(open ? View.VISIBLE : View.GONE);
        // The open flag travels to EventBus subscribers as the event's second argument.
        EventBus.getDefault().post(new ToStore(-1, open));
    }

    @OnClick({R.id.fragment_novel_all_choose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fragment_novel_all_choose) {
            for (Book book : books) {
                book.isChoose = true;
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.shelf_Book_delete_del) {
            // The chosen books are collected first, because removing from books while iterating it
            // would throw ConcurrentModificationException.
            List<Book> chosen = new ArrayList<>();
            for (Book book : books) {
                if (book.isChoose) {
                    chosen.add(book);
                }
            }
            // Books are removed from storage and then from the in-memory list. Delete mode stays
            // on afterwards, so the user can choose more books.
            ObjectBoxUtils.getBox(Book.class).remove(chosen);
            books.removeAll(chosen);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.fragment_novel_cancel) {
            setDeleteMode(false);
        }
    }

    public void onThemeChanged() {
        // textViews is null until ButterKnife binds the view, and the parent tab may call this
        // before that.
        if (textViews == null) {
            return;
        }
        // Labels are white in dark mode and black otherwise.
        int color = ContextCompat.getColor(activity, SystemUtil.isAppDarkMode(activity) ? R.color.white : R.color.black);
        for (TextView textView : textViews) {
            textView.setTextColor(color);
        }
    }
}
