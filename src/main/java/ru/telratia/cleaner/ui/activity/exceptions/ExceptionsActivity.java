/*
 * Screen that lists packages and lets the user tick which ones are stored as exceptions. onCreate
 * binds the views, sets up the toolbar and a selectable list, and puts the view switcher on
 * LOADING. The presenter later calls showExceptions, which fills the list, marks the saved
 * exceptions and switches to the list. Each tap toggles the item in the adapter and passes the new
 * state to the presenter for storing.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.HashMap;
import java.util.List;

import app.ui.switcher.ViewSwitcher;
import app.ui.switcher.ViewState;

import ru.telratia.cleaner.model.PackageInfo;
import ru.telratia.cleaner.ui.activity.BaseActivity;
import ru.telratia.cleaner.ui.activity.adapter.exceptions.ExceptionsAdapter;

public class ExceptionsActivity extends BaseActivity implements IExceptionsView {
    @BindView(R.id.progress)
    public ProgressBar mProgressBar;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * Filled by ExceptionsActivity$$PresentersBinder, not in onCreate; the click handler needs it
     * set before the first tap.
     */
    public ExceptionsPresenter mExceptionsPresenter;
    public ExceptionsAdapter mAdapter;
    public ViewSwitcher mViewSwitcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewState loading = ViewState.LOADING;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exceptions);
        // Must follow setContentView, because binding looks up the views by id in the inflated
        // layout; until then the @BindView fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.exception_list);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mAdapter = new ExceptionsAdapter();
        mAdapter.setSelectMode(true);
        mAdapter.setOnItemClickListener((info, i) -> {
            // The value returned by the toggle is passed on as the enabled flag, so the presenter
            // inserts or deletes the package to match the item's new selection.
            boolean toggleSelectionOfItem = mAdapter.toggleSelectionOfItem(info);
            mExceptionsPresenter.setExceptionEnabled(info, toggleSelectionOfItem);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // With no item animator, toggling a selection redraws the row without the default change
        // animation.
        mRecyclerView.setItemAnimator(null);
        HashMap<ViewState, View> hashMap = new HashMap<>();
        hashMap.put(ViewState.DATA1, mRecyclerView);
        hashMap.put(loading, mProgressBar);
        // LOADING is passed as the starting state, and only the progress bar and the list are
        // registered with the switcher.
        this.mViewSwitcher = new ViewSwitcher(hashMap, loading);
    }

    @Override
    public void showExceptions(List<PackageInfo> packages, List<PackageInfo> exceptions) {
        // Data is set before selections are applied, so the toggles act on the newly loaded items.
        mAdapter.setData(packages);
        // The saved exceptions, which the presenter sorts by package.
        mAdapter.toggleSelectionOfItems(exceptions);
        mViewSwitcher.switchTo(ViewState.DATA1);
    }
}
