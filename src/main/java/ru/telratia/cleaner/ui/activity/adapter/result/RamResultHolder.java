/*
 * Holds the RAM result card views: the used-percent text and three vertical progress graphs for
 * installed, default and system. All four are found by id under the given root.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.VerticalAnimatedProgressView;

public class RamResultHolder extends AbstractHolder {
    @BindView(R.id.arf_result_percent)
    public TextView usedRamPercentTV;

    /**
     * The three graph fields share one view type, so only their ids tell them apart.
     */
    @BindView(R.id.arf_graph_installed)
    public VerticalAnimatedProgressView installedGraph;

    @BindView(R.id.arf_graph_default)
    public VerticalAnimatedProgressView defaultGraph;

    @BindView(R.id.arf_graph_system)
    public VerticalAnimatedProgressView systemGraph;

    public RamResultHolder(View v)
    {
        super(v);
        ButterKnife.bind(this, v);
    }
}
