package nz.co.dradevex.sdk.framework.entity.callback;

import java.util.List;

import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * Every method reports its result through the callback argument instead of a return value.
 * loadExploreMapPois takes no id, so it has no per-request scope.
 */
public interface EntityRequester {

    void loadStory(String id, EntityCallback entityCallback);

    void loadExhibit(String id, EntityCallback entityCallback);

    void loadModules(String id, Entity entity, boolean refresh, ModuleListCallback moduleListCallback);

    void loadEntityByKey(String id, String key, EntityCallback entityCallback);

    void loadEntityListByIds(List<String> list, EntityListCallback entityListCallback);

    void loadEntity(String id, EntityCallback entityCallback);

    void loadEntityListCached(String id, boolean refresh, EntityListCallback entityListCallback);

    void searchByTag(String id, EntityListCallback entityListCallback);

    void loadEntityListFor(String id, Entity entity, boolean refresh, EntityListCallback entityListCallback);

    void loadExploreMapPois();
}
