/*
 * loadMenu reports its outcome through the CustomGroupListener passed in, while the other methods
 * expose the group, entity and Destination items and a selected index, with pushSelection and
 * popSelection returning ints.
 */
package nz.co.dradevex.sdk.framework.customgroup.source;

import java.util.List;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.models.entity.Entity;

public interface CustomGroupSource {
    void loadMenu(CustomGroupListener listener);

    CustomGroup getCustomGroup();

    Entity getEntity();

    List<Destination> getItems();

    int popSelection();

    int getSelectedIndex();

    int pushSelection(int i);
}
