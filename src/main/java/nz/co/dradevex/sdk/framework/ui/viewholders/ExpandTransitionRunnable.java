/*
 * Launches the full-text screen with the holder's title, body HTML, show-less and show-more labels
 * and card. It runs once TextModuleViewHolder.scheduleExpand's delay has passed.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

class ExpandTransitionRunnable implements Runnable {
    final TextModuleViewHolder holder;

    ExpandTransitionRunnable(TextModuleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The fields are read when the runnable runs, not when it is posted. If the holder is
        // rebound during the delay, the newly bound values are sent.
        holder.launchTextModuleActivity(holder.title, holder.bodyHtml, holder.shrinkText, holder.expandText, holder.cardView);
    }
}
