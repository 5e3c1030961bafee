/*
 * Listens to RallaVo manager events. On a STATUS event seen while the manager reports STARTING, it
 * registers a LinkedPoiCallback for the "linked_poi" action type. All other events, and STATUS
 * events in any other state, are ignored.
 */
package nz.co.dradevex.sdk.features.rallavo;

import nz.co.rallavo.zta.RallaVoEvent;
import nz.co.rallavo.zta.RallaVoManager;
import nz.co.rallavo.zta.RallaVoStatus;

class TriceEventListener implements RallaVoManager.RallaVoEventListener {

  final TriceService service;

  TriceEventListener(TriceService service) {
    this.service = service;
  }

  @Override public void onEvent(RallaVoEvent event) {
    switch(event) {
      case STATUS:
        if (service.kitManager.getStatus() == RallaVoStatus.STARTING) {
          service.kitManager.registerActionTypeCallback("linked_poi", new LinkedPoiCallback(this));
        }
        break;
      default:
        break;
    }
  }

}
