/*
 * Runnable that TagListPresenter posts for its delayed first fetch; running it calls fetchTags,
 * the same call that load makes.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

/*packaged*/ class TagListRefreshTask implements Runnable {

    final TagListPresenter owner;

/*packaged*/ TagListRefreshTask(TagListPresenter owner) {
    this.owner = owner;
}

@Override
public void run() {
    owner.fetchTags();

}
}
