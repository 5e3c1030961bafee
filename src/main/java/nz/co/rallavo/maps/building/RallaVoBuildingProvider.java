/*
 * Contract for getting buildings: the load methods report a full building or a list of briefs
 * through a delegate's onSuccess or onFailure, while the get methods return a value directly.
 * loadBuildingFromBrief turns a brief into its full building through the same delegate type as
 * loadBuildingWithUid.
 */
package nz.co.rallavo.maps.building;

import java.util.List;

public interface RallaVoBuildingProvider {

    void loadBuildingWithUid(String uid, BuildingRequestDelegate delegate);

    void loadBuildingsBriefs(BuildingBriefsRequestDelegate delegate);

    void loadBuildingFromBrief(RallaVoBuildingBrief briefBuilding, BuildingRequestDelegate delegate);

    RallaVoBuilding getBuildingWithUid(String uid);

    List<RallaVoBuilding> getAllBuildings();

    List<RallaVoBuildingBrief> getAllBuildingBriefs();

    RallaVoBuildingBrief getBuildingBriefWithUid(String uid);

    interface BuildingRequestDelegate {
        void onSuccess(RallaVoBuilding building);

        void onFailure();
    }

    interface BuildingBriefsRequestDelegate {
        void onSuccess(List<RallaVoBuildingBrief> buildingList);

        void onFailure();
    }
}
