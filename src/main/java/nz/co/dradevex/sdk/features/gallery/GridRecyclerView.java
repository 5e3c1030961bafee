/*
 * A RecyclerView subclass that accepts only a GridLayoutManager. It feeds grid layout animations
 * with per-child row and column positions. attachLayoutAnimationParameters builds a
 * GridLayoutAnimationController.AnimationParameters for each child from its index, the child count
 * and the span count. That lets a grid layout animation stagger children by row and column.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import nz.co.dradevex.sdk.views.ScrollRecyclerView;

public class GridRecyclerView extends ScrollRecyclerView
{
    public GridRecyclerView(Context context)
    {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public GridRecyclerView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout)
    {
        // Any other manager type is rejected with a ClassCastException. A null manager is also
        // rejected, because instanceof is false for null.
        if(!(layout instanceof GridLayoutManager))
        {
            throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");
        } else
        {
            super.setLayoutManager(layout);
            return;
        }
    }

    @Override
    protected void attachLayoutAnimationParameters(View view, android.view.ViewGroup.LayoutParams layoutparams, int i, int j)
    {
        // Without an adapter, or while no GridLayoutManager is set, the default parameters from
        // the superclass are used.
        if((getAdapter() == null) || !(getLayoutManager() instanceof GridLayoutManager))
        {
            super.attachLayoutAnimationParameters(view, layoutparams, i, j);
        } else
        {
            android.view.animation.GridLayoutAnimationController.AnimationParameters animationparameters = (android.view.animation.GridLayoutAnimationController.AnimationParameters)layoutparams.layoutAnimationParameters;
            // The parameters object is created once and stored on the child's layout params; later
            // layouts reuse and overwrite it.
            if(animationparameters == null)
            {
                animationparameters = new android.view.animation.GridLayoutAnimationController.AnimationParameters();
                layoutparams.layoutAnimationParameters = animationparameters;
            }
            GridLayoutManager gridmanager = (GridLayoutManager)getLayoutManager();
            // The column count comes from the manager's span count. Here i is the child's index
            // and j is the number of children being laid out.
            int k = gridmanager.getSpanCount();
            animationparameters.count = j;
            animationparameters.index = i;
            animationparameters.columnsCount = k;
            // Rounds up to count a partial last row, so 10 children in 3 columns give 4 rows.
            animationparameters.rowsCount = (j + k - 1) / k;
            // cells are positioned counting back from the last item
            int l = (j - 1) - i;
            // With 10 children and 3 columns, the last child (i=9) has l=0, so it gets column 2
            // and row 3.
            animationparameters.column = (k - 1) - l % k;
            // Continuing the example of 10 children in 3 columns, the first child (i=0) gets l=9.
            // That gives column 2 - 9 % 3 = 2 and row 3 - 9 / 3 = 0.
            animationparameters.row = (animationparameters.rowsCount - 1) - l / k;
        }
    }
}
