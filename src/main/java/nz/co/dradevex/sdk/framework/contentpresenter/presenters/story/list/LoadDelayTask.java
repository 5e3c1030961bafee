/*
 * Delayed task that makes the presenter load its entity list without using the cache.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

class LoadDelayTask implements Runnable {
    final StoryListPresenter presenter;

    LoadDelayTask(StoryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadEntities(false);
    }
}
