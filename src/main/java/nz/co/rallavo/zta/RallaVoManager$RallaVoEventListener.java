package nz.co.rallavo.zta;

public interface RallaVoManager$RallaVoEventListener {
    /**
     * Receives only the event kind. Details are read through getStatus or getUserData.
     */
    void onEvent(RallaVoEvent event);
}
